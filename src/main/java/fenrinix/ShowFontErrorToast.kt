/*
 * Error callback that ignores the throwable and shows a short, generic error toast.
 */
package fenrinix

import android.widget.Toast
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.pip.feature.text.fonts.PipTextFontsFragment

class ShowFontErrorToast(
    private val fragment: PipTextFontsFragment
) : Function1<Throwable, Unit> {

    /**
     * requireContext throws IllegalStateException if the fragment is detached when this runs.
     */
    override fun invoke(throwable: Throwable) {
        Toast.makeText(
            fragment.requireContext(),
            R.string.unknown_error_occurred,
            Toast.LENGTH_SHORT
        ).show()
    }
}
