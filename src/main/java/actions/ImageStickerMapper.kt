package actions

import app.editor.provider.BitmapProvider
import app.model.data.StickerType
import decoder.BitmapDecoder
import io.reactivex.functions.Function
import java.io.File

/**
 * Turns a picked image file into the provider of a new image sticker. A missing file or one that
 * does not decode fails the stream.
 */
object ImageStickerMapper : Function<File?, BitmapProvider> {
    override fun apply(file: File): BitmapProvider {
        val bitmap = BitmapDecoder.decodeBitmap(null, file.absolutePath)
            ?: throw IllegalStateException("can not decode ${file.absolutePath}")
        return BitmapProvider(false, file.absolutePath, false, bitmap, StickerType.IMAGE)
    }
}
