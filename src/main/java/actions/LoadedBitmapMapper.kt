package actions

import android.graphics.Bitmap
import decoder.BitmapDecoder
import io.reactivex.functions.Function
import java.io.File

/**
 * Decodes a loaded image file; the result keeps the file's path with the bitmap. A missing file or
 * one that does not decode fails the stream.
 */
object LoadedBitmapMapper : Function<File?, Pair<String, Bitmap>> {
    override fun apply(file: File): Pair<String, Bitmap> {
        val bitmap = BitmapDecoder.decodeBitmap(null, file.absolutePath)
            ?: throw IllegalStateException("can not decode ${file.absolutePath}")
        return file.absolutePath to bitmap
    }
}
