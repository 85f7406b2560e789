/*
 * Gets the image for sourceUrl into the cache folder with getImageUseCase, decodes it to a bitmap,
 * and returns its path, bitmap and STICKER type as a success Result.
 */
package app.sticker.coroutine2

import decoder.BitmapDecoder
import sticker.result.StickerResult
import com.allelix.foto.collagemaker.ui.feature.pip.feature.sticker.item.StickerItemViewModel
import data.flow.Result
import java.util.Objects
import sticker.entity.StickerType

suspend fun StickerItemViewModel.prepareSticker(sourceUrl: String): Result<StickerResult> {
    val cacheFolder = localFileManager.getCacheFolder()
    val file = getImageUseCase.execute(sourceUrl, cacheFolder)

    var imageBitmap = BitmapDecoder.decode(
        getApplication(), file.absolutePath, -1, -1
    )
    // Throws NullPointerException with this message if decoding gave null, so the !! below never
    // fails.
    Objects.requireNonNull(imageBitmap, "Error decode sticker image")

    return Result.Success(
        StickerResult(file.absolutePath, imageBitmap!!, StickerType.STICKER)
    )
}
