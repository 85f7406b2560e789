package app.image

import android.graphics.Bitmap
import decoder.BitmapDecoder
import io.reactivex.functions.Function
import java.io.File

/**
 * Decodes a loaded image file and keeps the file with its bitmap (file first, bitmap second). A
 * file that does not decode fails the stream.
 */
object ImageMapper : Function<File?, Pair<File, Bitmap>> {
    override fun apply(file: File): Pair<File, Bitmap> {
        val bitmap = BitmapDecoder.decodeBitmap(null, file.absolutePath)
            ?: throw IllegalStateException("can not decode ${file.absolutePath}")
        return file to bitmap
    }
}
