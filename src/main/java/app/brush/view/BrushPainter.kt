/*
 * Holds the sticker's stroke renderers and pushes the sticker's current alpha onto each one.
 */
package app.brush.view

import app.brush.StrokeRenderer

class BrushPainter(val sticker: BrushStickerView) {
    val brushes = ArrayList<StrokeRenderer>()

    fun refresh() {
        for (brush in brushes) {
            brush.setAlpha(sticker.state.alpha)
        }
    }
}
