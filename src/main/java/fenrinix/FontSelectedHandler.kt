/*
 * Callback that selects the font at the given path in the fragment, then redraws the adapter row
 * at the stored position.
 */
package fenrinix

import com.allelix.foto.collagemaker.ui.feature.pip.feature.text.fonts.PipTextFontsFragment

class FontSelectedHandler(
    private val fragment: PipTextFontsFragment,
    private val position: Int
) : Function1<String, Unit> {

    override fun invoke(path: String): Unit = with(fragment) {
        selectFont(path)
        fontAdapter?.notifyItemChanged(position)
    }
}
