/*
 * Error callback that ignores the throwable and shows a short generic error toast; requireContext
 * throws if the fragment is not attached.
 */
package app.fragment.click

import android.widget.Toast
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.collage.feature.text.fonts.TextFontsFragment

class ShowUnknownErrorToast(private val fragment: TextFontsFragment) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Toast.makeText(
            fragment.requireContext(),
            R.string.unknown_error_occurred,
            Toast.LENGTH_SHORT
        ).show()
    }
}
