/*
 * Applies a chosen font name to the fragment, then marks the given adapter position as selected.
 */
package freestyle.textfonts

import com.allelix.foto.collagemaker.ui.feature.free_style.feature.text.fonts.FreeStyleTextFontsFragment

internal class FontSelectedHandler(
  private val fragment: FreeStyleTextFontsFragment,
  private val position: Int
) : (String) -> Unit {

  override fun invoke(font: String) {
    fragment.setSelectedFont(font)
    fragment.adapter?.select(position)
  }
}
