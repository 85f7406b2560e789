/*
 * Makes the given image string the collage background as an unblurred ImageFill.
 */
package blur

import app.collage.data.Background
import com.allelix.foto.collagemaker.ui.feature.collage.feature.background.feature.blur.BgBlurFragment

class ImageSelectedHandler(private val fragment: BgBlurFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.collageViewModel().changeBackground(Background.ImageFill(it))
    }
}
