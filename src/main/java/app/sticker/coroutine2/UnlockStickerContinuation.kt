/*
 * Unlocks one sticker by setting its unlock types to FREE and recording its id with the unlock
 * manager, then gets its image into the cache folder and decodes it into a sticker result.
 */
package app.sticker.coroutine2

import app.adapter.click.StickerItem
import app.collage.data.UnlockType
import decoder.BitmapDecoder
import sticker.result.StickerResult
import com.allelix.foto.collagemaker.ui.feature.pip.feature.sticker.item.StickerItemViewModel
import data.flow.Result
import java.util.Objects
import sticker.entity.StickerType

suspend fun StickerItemViewModel.unlockSticker(item: StickerItem): Result<StickerResult> {
    // start unlocking
    item.data.unlockTypes = listOf(UnlockType.FREE)
    // Unlike unlockAll, which refreshes the repository, this records the id with unlockManager.
    unlockManager.markUnlocked(item.data.id)

    val cacheFolder = localFileManager.getCacheFolder()
    val file = getImageUseCase.execute(
        item.data.data,
        cacheFolder
    )

    val bitmap = BitmapDecoder.decode(
        getApplication(), file.absolutePath, -1, -1
    )
    Objects.requireNonNull(bitmap, "Error decode sticker image")

    return Result.Success(
        StickerResult(file.absolutePath, bitmap!!, StickerType.STICKER)
    )
}
