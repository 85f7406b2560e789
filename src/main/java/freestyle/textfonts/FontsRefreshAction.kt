/*
 * A no-argument function object that reloads the fragment's fonts when invoked.
 */
package freestyle.textfonts

import com.allelix.foto.collagemaker.ui.feature.free_style.feature.text.fonts.FreeStyleTextFontsFragment

internal class FontsRefreshAction(private val fragment: FreeStyleTextFontsFragment) : () -> Unit {

  override fun invoke(): Unit = fragment.loadFonts()
}
