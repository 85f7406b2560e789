/*
 * Mutable float width/height pair, also buildable from an integer android.util.Size.
 */
package app.text.layout2;

import android.util.Size;

public final class FloatSize {
    public float width;
    public float height;


    public FloatSize(float f, float f2) {
        this.width = f;
        this.height = f2;
    }

    public FloatSize(Size size) {
        this(size.getWidth(), size.getHeight());
    }
}
