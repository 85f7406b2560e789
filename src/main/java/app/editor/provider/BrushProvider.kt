/*
 * Builds a brush sticker view with fresh draw settings, then applies the given strokes, renderers
 * and matrix to it.
 */
package app.editor.provider

import android.content.Context
import android.graphics.Matrix
import app.brush.StrokeRenderer
import app.brush.view.BrushStickerView
import app.editor.item.Sticker
import app.model.data.BrushStroke
import app.model.data.DrawSettings

class BrushProvider(val brushData: List<BrushStroke>, val listBrush: List<StrokeRenderer>, val matrix: Matrix) :
    ItemProvider<Sticker> {

    override fun create(context: Context): Sticker {
        // A new view per call, so each sticker gets its own instance.
        val sticker = BrushStickerView()
        sticker.state = DrawSettings()
        sticker.applyBrushes(brushData, listBrush, matrix)
        return sticker
    }
}
