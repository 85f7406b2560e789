/*
 * Refreshes the fragment's controls for the view model's selected tab. The wrap argument is never
 * read.
 */
package textcolors

import app.collage.data.WrapData
import com.allelix.foto.collagemaker.ui.feature.collage.feature.text.colors.TextColorsFragment

class InitObservesCoroutine(private val fragment: TextColorsFragment) {
    suspend operator fun invoke(wrap: WrapData<*>?): Unit {
        fragment.refreshControls(fragment.viewModel4.selectedTab)
    }
}
