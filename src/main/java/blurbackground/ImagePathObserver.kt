/*
 * Sets the free-style background to an image fill from each path it receives, via the fragment's
 * shared view model.
 */
package blurbackground

import app.collage.data.Background
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.background.feature.blur.BgFSBlurFragment

class ImagePathObserver(private val fragment: BgFSBlurFragment) : (String) -> Unit {
    override fun invoke(path: String) {
        fragment.freeStyleViewModel.changeBackground(Background.ImageFill(path))
    }
}
