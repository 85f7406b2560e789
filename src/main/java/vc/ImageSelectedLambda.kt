/*
 * Takes a selected image path and sets it as an image-fill background on the blur view model.
 */
package vc

import app.collage.data.Background
import com.allelix.foto.collagemaker.ui.feature.pip.feature.background.feature.blur.BgPIPBlurFragment

class ImageSelectedLambda(private val fragment: BgPIPBlurFragment) : (String) -> Unit {
    override fun invoke(path: String) {
        fragment.viewModel.updateBackground(Background.ImageFill(path))
    }
}
