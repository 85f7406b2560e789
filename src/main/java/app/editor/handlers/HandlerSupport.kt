package app.editor.handlers

import android.graphics.Matrix
import android.graphics.RectF
import android.view.View
import app.model.data.TextState
import app.sticker3.TextSticker
import app.sticker4.StickerItem
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import com.albevio.piceditor.photoeffect.view.IEditorBackgroundView
import com.albevio.piceditor.photoeffect.view.ZoomStickerView

/** [EditorActivity.findCachedView] with the view's type. */
@Suppress("UNCHECKED_CAST")
fun <T> EditorActivity.findCachedView(id: Int): T = findCachedView(id) as T

/** A child view of the background view. */
fun <T : View> IEditorBackgroundView.findCachedView(id: Int): T = findViewById<T>(id)

fun ZoomStickerView.setShouldChangeLayerType(change: Boolean) {
    shouldChangeLayerType = change
}

/** Whether the stickers take touches. */
var ZoomStickerView.isInteractive: Boolean
    get() = isEnabled
    set(value) {
        isEnabled = value
    }

/** The selection border is not drawn. */
var ZoomStickerView.hideBorder: Boolean
    get() = !showBorder
    set(value) {
        showBorder = !value
    }

/** The selection controls are not drawn (they are drawn with the border). */
var ZoomStickerView.hideControls: Boolean
    get() = !showBorder
    set(value) {
        showBorder = !value
    }

/** Position of the selected sticker in [ZoomStickerView.stickers], -1 when none. */
val ZoomStickerView.selectedStickerIndex: Int get() = stickers.indexOf(selectedSticker)

/**
 * Writes the sticker's flags and transform into its state and returns that state (text states
 * keep no layer index; [index] is the sticker's position when saved).
 */
fun TextSticker.applyFill(index: Int): TextState = state.apply {
    flippedHorizontally = this@applyFill.flippedHorizontally
    flippedVertically = this@applyFill.flippedVertically
    locked = this@applyFill.locked
    visible = this@applyFill.visible
    this@applyFill.getValues(matrixValues)
}

private fun StickerItem.matrixValue(index: Int): Float {
    val values = FloatArray(9)
    getValues(values)
    return values[index]
}

val StickerItem.offsetX: Float get() = matrixValue(Matrix.MTRANS_X)

val StickerItem.offsetY: Float get() = matrixValue(Matrix.MTRANS_Y)

val StickerItem.scale: Float get() = getCurrentScale()

/** Copies the sticker's bounds on the canvas into [out]. */
fun StickerItem.updateBounds(out: RectF) {
    out.set(getBoundingBox())
}

fun com.albevio.piceditor.photoeffect.view.MaskImageView.setSkipUpdateMask(skip: Boolean) {
    skipUpdateMask = skip
}
