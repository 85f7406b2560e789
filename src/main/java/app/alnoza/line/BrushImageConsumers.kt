package app.alnoza.line

import android.graphics.Bitmap
import io.reactivex.functions.Consumer

/**
 * A brush image that loaded becomes the selected image of the line brush.
 */
class BrushImageLoadedConsumer(
    private val imagePath: String,
    private val viewModel: LineBrushViewModel
) : Consumer<Bitmap> {
    override fun accept(bitmap: Bitmap) {
        viewModel.selectedImagePath.setValueForAll(imagePath)
    }
}

/**
 * A brush image that failed to load keeps the current brush.
 */
class BrushImageErrorConsumer : Consumer<Throwable> {
    companion object {
        @JvmField
        val INSTANCE = BrushImageErrorConsumer()
    }

    override fun accept(error: Throwable) {
        error.printStackTrace()
    }
}
