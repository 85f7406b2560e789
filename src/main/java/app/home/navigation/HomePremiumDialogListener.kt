/*
 * Reacts to the premium dialog on the home screen: a confirm hides the fragment's premium button
 * through StreamUtil.hide, and a dismiss does nothing.
 */
package app.home.navigation

import android.view.View
import com.google.android.material.button.MaterialButton
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.home.HomeFragment
import com.allelix.foto.collagemaker.ui.feature.premium.PremiumDialog
import app.util.StreamUtil

internal class HomePremiumDialogListener(private val fragment: HomeFragment) : PremiumDialog.Listener {
    override fun onConfirm() {
        // requireView throws when the fragment has no view, and the cast throws unless
        // buttonPremium is a MaterialButton.
        val button = fragment.requireView().findViewById<View>(R.id.buttonPremium) as MaterialButton
        StreamUtil.hide(button)
    }

    /**
     * After a dismiss, the premium button stays as it was.
     */
    override fun onDismiss() = Unit
}
