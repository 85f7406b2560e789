package premium

import android.view.View
import app.home.navigation.HomePremiumDialogListener
import com.allelix.foto.collagemaker.ui.feature.home.HomeFragment
import com.allelix.foto.collagemaker.ui.feature.premium.PremiumDialog

/**
 * Home's Premium button: shows the premium dialog on the home fragment's child manager, so its
 * lifetime is bound to that fragment; a purchase hides the button.
 */
class PremiumClickListener(private val fragment: HomeFragment, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val dialog = PremiumDialog()
        dialog.callback = HomePremiumDialogListener(fragment)
        dialog.showIfNotShown(fragment.childFragmentManager)
    }
}
