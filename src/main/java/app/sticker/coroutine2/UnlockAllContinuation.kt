/*
 * Sets every sticker in the list to FREE, refreshes the sticker repository, then gets the chosen
 * item's image into the cache folder and decodes it. The result pairs the changed list with that
 * item's sticker result; a failed decode throws instead of returning a failure.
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

suspend fun StickerItemViewModel.unlockAll(listSticker: List<StickerItem>, item: StickerItem): Result<Pair<List<StickerItem>, StickerResult>> {
    // start unlocking
    for (sticker in listSticker) {
        // Changes the items in place, so anyone holding this list sees them as free.
        sticker.data.unlockTypes = listOf(UnlockType.FREE)
    }

    stickerRepository.refresh()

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
        listSticker to StickerResult(file.absolutePath, bitmap!!, StickerType.STICKER)
    )
}
