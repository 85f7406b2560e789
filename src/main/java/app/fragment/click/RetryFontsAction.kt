/*
 * No-argument retry callback that asks the fragment to load its fonts again.
 */
package app.fragment.click

import com.allelix.foto.collagemaker.ui.feature.collage.feature.text.fonts.TextFontsFragment

class RetryFontsAction(private val fragment: TextFontsFragment) : () -> Unit {
    override fun invoke() {
        fragment.loadFonts()
    }
}
