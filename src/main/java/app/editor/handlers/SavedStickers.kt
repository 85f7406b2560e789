package app.editor.handlers

import android.graphics.BitmapFactory
import app.BitmapSticker
import app.border.TextBitmapFactory
import app.brush.view.BrushStickerView
import app.brushdata.DataStrokeRenderer
import app.editor.item.Sticker
import app.font.model.TextType
import app.sticker3.TextSticker
import app.sticker4.StickerItem
import editor.state.StateWrapper

/**
 * Every sticker of a saved state, in the saved layer order: text, bitmap, brush and text-template
 * stickers (StateMapper's step, via StickerStateHelper.mapAll). Text states keep no layer index,
 * so text stickers come last. Runs off the main thread: template bitmaps are rendered here.
 */
object SavedStickers {
    @JvmStatic
    fun build(state: StateWrapper): List<Sticker> {
        val placed = ArrayList<Pair<Int, Sticker>>()
        state.listTextState.forEach { text ->
            placed.add(Int.MAX_VALUE to TextSticker(text).also { it.setValues(text.matrixValues) })
        }
        state.listBitmapState.forEach { bitmapState ->
            val bitmap = BitmapFactory.decodeFile(bitmapState.path) ?: return@forEach
            placed.add(bitmapState.layerPosition to BitmapSticker.create(bitmapState, bitmap, null))
        }
        state.listAlnoZaState.forEach { settings ->
            placed.add(settings.index to BrushStickerView.create(settings, settings.brushData.map { DataStrokeRenderer(it) }))
        }
        state.listTextTemplateState.forEach { template ->
            // The bitmap is rendered again from the saved text and style, with the arguments in
            // the order TextBitmapProvider stored them; an unknown type id leaves the sticker out.
            val type = TextType.fromTypeId(template.typeId) ?: return@forEach
            val bitmap = TextBitmapFactory()
                .renderText(template.text, template.offset, template.color, type, template.bold, template.spacing)
                .blockingGet()
            val sticker = StickerItem(template, bitmap)
            // The saved scale, rotation (degrees) and offset rebuild the sticker's matrix.
            sticker.matrix.setScale(template.scale, template.scale)
            sticker.matrix.postRotate(template.rotation)
            sticker.matrix.postTranslate(template.offsetX, template.offsetY)
            sticker.setAlpha(template.alpha)
            placed.add(template.index to sticker)
        }
        return placed.sortedBy { it.first }.map { it.second }
    }
}
