/*
 * RectF with a copy helper, in-place uniform scaling, and a height setter that keeps the top edge
 * fixed.
 */
package app.text.layout2;

import android.graphics.RectF;

public final class TextBounds extends RectF {
    public static TextBounds copyOf(TextBounds textBounds) {
        TextBounds textBounds2 = new TextBounds();
        textBounds2.set(textBounds);
        return textBounds2;
    }

    /**
     * Mutates and returns this; for example factor 2 turns (left 1, top 2, right 3, bottom 4) into
     * (2, 4, 6, 8).
     */
    public final TextBounds scaleBy(float f) {
        this.top *= f;
        this.left *= f;
        this.right *= f;
        this.bottom *= f;
        return this;
    }

    public final void setHeight(float f) {
        this.bottom = this.top + f;
    }
}
