/*
 * Holds one Context, set once at construction and exposed as a final field.
 */
package editor.context;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
