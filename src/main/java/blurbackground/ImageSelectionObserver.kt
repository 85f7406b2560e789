/*
 * Reapplies blur when the blur option is chosen; the maskId argument is not read, and a false flag
 * does nothing.
 */
package blurbackground

import app.collage.data.Background
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.background.feature.blur.BgFSBlurFragment

class ImageSelectionObserver(private val fragment: BgFSBlurFragment) : (Int, Boolean) -> Unit {
    override fun invoke(maskId: Int, isBlur: Boolean) {
        if (isBlur) {
            val background = fragment.freeStyleViewModel.state.background
            // An image or blur background reuses its image; any other kind falls back to the first
            // picked item's URI, and nothing happens when there is none.
            when (background) {
                is Background.ImageFill -> fragment.applyBlur(background.image)
                is Background.BlurFill -> fragment.applyBlur(background.image)
                else -> fragment.stateHolder?.items?.firstOrNull()?.data?.uriString?.let { uri ->
                    fragment.applyBlur(uri)
                }
            }
        }
    }
}
