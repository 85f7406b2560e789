package app.freestyle

import android.content.Context
import android.graphics.Bitmap
import android.util.Size
import decoder.BitmapDecoder

/**
 * Copies the free style images to local files and decodes them to fit the canvas.
 */
class ChangeImagesFreeStyleUseCase(
    private val context: Context,
    private val tempFileUseCase: FreeStyleTempFileUseCase
) {

    /** Copies and decodes every image; a decode failure throws. */
    fun changeImages(images: List<String>, size: Size): ChangeImagesResult {
        val paths = images.map { tempFileUseCase.copyToFile(it) }
        val bitmaps = paths.map { decode(it, size) }
        return ChangeImagesResult(paths, bitmaps, paths.isNotEmpty())
    }

    /** Copies and decodes one image, for replacing a piece. */
    operator fun invoke(path: String, size: Size): PreparedImage {
        val copied = tempFileUseCase.copyToFile(path)
        return PreparedImage(copied, decode(copied, size))
    }

    private fun decode(path: String, size: Size): Bitmap =
        BitmapDecoder.decodeScaled(context, path, size.width, size.height)
            ?: throw NullPointerException("Error decode bitmap")

    /** Copied paths and their bitmaps, index for index. */
    data class ChangeImagesResult(
        val imagePaths: List<String>,
        val bitmaps: List<Bitmap>,
        val hasEnoughItem: Boolean
    )

    /** A copied image: the copy's path and its bitmap. */
    data class PreparedImage(val originalPath: String, val bitmap: Bitmap)
}
