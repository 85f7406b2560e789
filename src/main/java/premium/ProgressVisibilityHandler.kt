/*
 * Shows the dialog's progress bar when loading is true and hides it when loading is false. The bar
 * is found by id and uses the show and hide extensions.
 */
package premium

import android.widget.ProgressBar
import app.util.hide
import app.util.show
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.premium.PremiumDialog

/**
 * Lambda for handling progress visibility changes.
 */
class ProgressVisibilityHandler(private val dialog: PremiumDialog) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        if (loading) {
            dialog.findCachedView(R.id.progress).let { it as ProgressBar }.show()
        } else {
            dialog.findCachedView(R.id.progress).let { it as ProgressBar }.hide()
        }
    }
}
