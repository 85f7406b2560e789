package app.editor.text

import android.graphics.Bitmap
import app.editor.provider.TextBitmapProvider
import app.font.model.TextType
import io.reactivex.functions.Consumer

/**
 * Takes a finished text render: the bitmap and the text parameters it was made from become the
 * provider of a text sticker, published with [pushUndoStep] on the view model's result state.
 */
class RenderCallback(
    private val viewModel: TextRenderViewModel,
    private val text: String,
    private val color: Long,
    private val size: Int,
    private val type: TextType,
    private val isBold: Boolean,
    private val rotation: Float,
    private val pushUndoStep: Boolean
) : Consumer<Bitmap> {
    override fun accept(bitmap: Bitmap) {
        val provider = TextBitmapProvider(text, color, size, type, isBold, rotation, bitmap)
        viewModel.resultState.setValueForAll(TextRenderViewModel.RenderState.Success(provider, pushUndoStep))
    }
}
