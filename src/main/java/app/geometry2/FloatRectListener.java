/*
 * Callback that receives a rectangle's new left, top, width and height as floats.
 */
package app.geometry2;

public interface FloatRectListener {
    void onBoundsChanged(float left, float top, float width, float height);
}
