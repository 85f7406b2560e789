/*
 * Abstract base holding the text and visible variables that a text item binding reads.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextBaseBinding2 extends ViewDataBinding {
    public String text;
    public Boolean visible;

    public TextBaseBinding2(View view) {
        super(null, view, 0);
    }
}
