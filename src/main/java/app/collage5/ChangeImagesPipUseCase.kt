/*
 * Copies each given image path to a new local file through ImageCopier, then decodes every copy to
 * a bitmap scaled to the requested size. It returns both lists in input order, so index i of image
 * and data refers to the same source.
 */
package app.collage5

import android.content.Context
import android.graphics.Bitmap
import android.util.Size
import decoder.BitmapDecoder

class ChangeImagesPipUseCase(
    private val context: Context,
    private val imageCopier: ImageCopier
) {

    /**
     * Copy list image by [images],
     * decode list bitmap data by [decodeSize]
     * and return the result
     */
    suspend fun executeSameCollageInternal(images: List<String>, decodeSize: Size): ResultData {
        val copiedImage = images.map {
            imageCopier.copyToFile(it)
        }

        val copiedData = copiedImage.map {
            // A failed decode aborts the whole call with NullPointerException, and the files
            // already copied are not removed.
            BitmapDecoder.decodeScaled(context, it, decodeSize.width, decodeSize.height)
                ?: throw NullPointerException("Error decode bitmap")
        }

        return ResultData(copiedImage, copiedData)
    }

    /**
     * Result data
     */
    data class ResultData(
        val image: List<String>,
        val data: List<Bitmap>
    )
}
