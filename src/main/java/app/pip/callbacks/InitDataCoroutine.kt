/*
 * Loads the starting PIP state for a preview size: it deletes the directory from getPipsDir, reads
 * images and mask data from the New transition source, then builds bitmaps, the background
 * drawable and the sized mask through the use cases.
 */
package app.pip.callbacks

import android.util.Size
import app.pip.callbacks.PipMaskSource.New
import app.sticker.BitmapSticker
import com.allelix.foto.collagemaker.ui.feature.pip.PipViewModel
import data.flow.Result
import java.util.Objects

suspend fun PipViewModel.initData(size: Size): data.flow.Result<ChangeImagePip> {
    previewSize = size
    cacheHolder.fileProvider.getPipsDir().deleteRecursively()
    val images = when (val source = transitionData) {
        is New -> source.images
    }
    val pipInfo = changeImagesPipUseCase.executeSameCollageInternal(
        images, size
    )
    pipState.images = pipInfo.images
    pipState.mask = (transitionData as New).maskData
    val background = collageBackgroundUseCase(pipState.background).drawable
    // Throws NullPointerException with "Empty layout" if the mask was null.
    val mask = getMaskPipUseCase(Objects.requireNonNull(pipState.mask, "Empty layout")!!, size)
    // Bitmap i is paired with mask.items[i], so the mask needs at least as many items as there are
    // bitmaps.
    val items = pipInfo.bitmaps.mapIndexed { index, bitmap ->
        BitmapSticker(bitmap, mask.items[index])
    }
    return Result.Success(ChangeImagePip(background, items, mask))
}
