/*
 * Adds a premium check to BindingActivity, plus a recreate that finishes the activity and starts a
 * fresh one of the same class with fade animations.
 */
package app.dialog.base

import android.content.Intent
import androidx.annotation.LayoutRes
import billing.PremiumBilling
import com.allelix.foto.collagemaker.R

abstract class ViewModelActivity<VM : BaseViewModel>(@LayoutRes layoutId: Int, vmClass: Class<VM>) : BindingActivity<VM>(layoutId, vmClass) {

    fun isNotLimited() = !PremiumBilling.isPremiumPurchased()

    public override fun onResume() {
        super.onResume()
    }

    final override fun onPause() {
        super.onPause()
    }

    final override fun recreate() {
        // A new intent built from the runtime class, so extras of the current intent are not
        // carried over.
        val intent = Intent(this, javaClass)
        finish()
        startActivity(intent)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }
}
