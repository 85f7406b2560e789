/*
 * Re-applies the blur when the list is selected, picking the source image from the current
 * background.
 */
package blur

import app.collage.data.Background
import com.allelix.foto.collagemaker.ui.feature.collage.feature.background.feature.blur.BgBlurFragment

class BlurSelectionObserver(private val fragment: BgBlurFragment) : (Int, Boolean) -> Unit {
    override fun invoke(position: Int, selected: Boolean) {
        // A deselection (false) does nothing, so the current blur stays.
        if (selected) {
            // An ImageFill or a BlurFill both blur their own image, so reselecting keeps the
            // picture the background already uses.
            when (val background = fragment.collageViewModel().collageState.background) {
                is Background.ImageFill -> fragment.applyBlur(background.image)
                is Background.BlurFill -> fragment.applyBlur(background.image)
                else -> {
                    // No image background yet: blur the first picked image
                    fragment.adapter?.items?.firstOrNull()?.data?.uriString?.let { uri ->
                        fragment.applyBlur(uri)
                    }
                }
            }
        }
    }
}
