/*
 * Purchase callback that hides the banner container once premium is owned. It checks
 * PremiumBilling instead of the passed purchase, so even a null argument hides the banner when
 * premium was bought.
 */
package app.pip.callbacks

import android.widget.LinearLayout
import billing.PremiumBilling
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.pip.PipFragment
import app.util.gone
import billing2.PurchaseInfo

class BannerVisibilityUpdater(private val fragment: PipFragment) : (PurchaseInfo?) -> Unit {
    override fun invoke(purchase: PurchaseInfo?) {
        if (PremiumBilling.isPremiumPurchased()) {
            val llBannerMain = fragment.findCachedViewById(R.id.llBannerMain) as LinearLayout
            llBannerMain.gone()
        }
    }
}
