package vc

import app.collage.data.Background
import com.allelix.foto.collagemaker.ui.feature.pip.feature.background.feature.blur.BgPIPBlurFragment

class PickedImageUpdateLambda(private val fragment: BgPIPBlurFragment) :
    (Int, Boolean) -> Unit {
    /**
     * Position is unused, and nothing happens unless isEmptyList is true; with no background set,
     * the path comes from the first picked item.
     */
    override fun invoke(position: Int, isEmptyList: Boolean) {
        if (isEmptyList) {
            // Get current background and apply blur to it
            val currentBg = fragment.viewModel.backgroundLiveData.value

            // Extract image path based on background type
            val imagePath: String? = when (currentBg) {
                is Background.ImageFill -> currentBg.image
                is Background.BlurFill -> currentBg.image
                else -> {
                    // Use first item in the picked images list
                    fragment.stateHolder?.items?.firstOrNull()?.data?.uriString
                }
            }

            // Apply blur if we have an image
            imagePath?.let { path ->
                fragment.applyBlurToImage(path)
            }
        }
    }
}
