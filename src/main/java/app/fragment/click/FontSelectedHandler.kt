/*
 * Callback that applies a chosen font name to the fragment, then marks its fixed list position as
 * selected.
 */
package app.fragment.click

import com.allelix.foto.collagemaker.ui.feature.collage.feature.text.fonts.TextFontsFragment

class FontSelectedHandler(
    private val fragment: TextFontsFragment,
    private val position: Int
) : (String) -> Unit {
    override fun invoke(fontName: String) {
        fragment.selectFont(fontName)
        fragment.fontAdapter?.setSelectedPosition(position)
    }
}
