/*
 * Callback that makes the fragment fetch its text fonts again.
 */
package fenrinix

import com.allelix.foto.collagemaker.ui.feature.pip.feature.text.fonts.PipTextFontsFragment

class RefreshFontsAction(
    private val fragment: PipTextFontsFragment
) : Function0<Unit> {

    override fun invoke(): Unit = with(fragment) {
        fetchTextFonts()
    }
}
