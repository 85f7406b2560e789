package app.collage5

import android.content.Context
import android.graphics.Bitmap
import android.util.Size
import app.pip.PipTempFileUseCase
import decoder.BitmapDecoder

/**
 * Copies the pip images to local files and decodes them at the preview size.
 */
class ImagePipUseCase(private val context: Context, private val tempFileUseCase: PipTempFileUseCase) {

    suspend fun executeSameCollageInternal(images: List<String>, decodeSize: Size): PipImages {
        val copied = images.map { tempFileUseCase.copyToFile(it) }
        val bitmaps = copied.map {
            BitmapDecoder.decodeScaled(context, it, decodeSize.width, decodeSize.height)
                ?: throw NullPointerException("Error decode bitmap")
        }
        return PipImages(copied, bitmaps)
    }

    /** Copied paths and their bitmaps, index for index. */
    data class PipImages(val images: List<String>, val bitmaps: List<Bitmap>)
}
