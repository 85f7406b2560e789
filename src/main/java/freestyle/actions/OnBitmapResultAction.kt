/*
 * Applies a prepared image to the selected sticker and refreshes the view. The pieces entry at the
 * sticker's filterColor gets the new original path, and the sticker gets the new bitmap.
 */
package freestyle.actions

import com.allelix.foto.collagemaker.ui.feature.free_style.feature.selected.SelectedFreeStyleFragment
import app.freestyle.ChangeImagesFreeStyleUseCase.PreparedImage as CropResult

internal class OnBitmapResultAction(private val fragment: SelectedFreeStyleFragment) : Function1<CropResult, Unit> {

    override operator fun invoke(result: CropResult) {
        val sticker = fragment.freeStyleViewModel.selectedSticker ?: return
        fragment.freeStyleViewModel.state.pieces[sticker.filterColor] = result.originalPath
        sticker.bitmap = result.bitmap
        fragment.freeStyleViewModel.refresh()
    }
}
