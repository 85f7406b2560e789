package freestyle.actions

import com.allelix.foto.collagemaker.ui.feature.free_style.feature.selected.SelectedFreeStyleFragment
import crop.ImageCrop.CropResult

internal class OnBitmapResultAction(private val fragment: SelectedFreeStyleFragment) : Function1<CropResult, Unit> {

    override operator fun invoke(result: CropResult) {
        val sticker = fragment.viewModel.selectedSticker ?: return
        fragment.viewModel.images.paths()[sticker.filterColor] = result.originalPath
        sticker.bitmap = result.bitmap
        fragment.viewModel.refresh()
    }
}
