package app.brush.view

import app.brush.StrokeRenderer
import com.google.gson.internal.l_2

class BrushPainter(val sticker: BrushStickerView) : l_2() {
    val brushes = ArrayList<StrokeRenderer>()

    /**
     * Copies the sticker's alpha onto every renderer; rerun after either changes.
     */
    fun refresh() {
        for (brush in brushes) {
            brush.alpha4 = sticker.state.alpha
        }
    }
}
