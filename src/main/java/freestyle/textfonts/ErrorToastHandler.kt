/*
 * Reports any failure by showing a fixed short toast and ignores the Throwable's type and message.
 */
package freestyle.textfonts

import android.widget.Toast
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.text.fonts.FreeStyleTextFontsFragment

internal class ErrorToastHandler(private val fragment: FreeStyleTextFontsFragment) :
    (Throwable) -> Unit {

  override fun invoke(error: Throwable) {
    // requireContext throws if the fragment is not attached when an error arrives.
    Toast.makeText(fragment.requireContext(), R.string.unknown_error_occurred, Toast.LENGTH_SHORT)
        .show()
  }
}
