/*
 * Hides the banner container under R.id.llBannerMain in the CollageFragment when it is called with
 * a PurchaseInfo.
 */
package app.collage.observe

import android.widget.LinearLayout
import app.util.hide
import billing.PremiumBilling
import billing2.PurchaseInfo
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.collage.CollageFragment

@Suppress("FunctionName")
internal class BannerVisibilityObserver(private val fragment: CollageFragment) :
    (PurchaseInfo) -> Unit {
    override fun invoke(p1: PurchaseInfo) {
        // The decision comes only from PremiumBilling.isPremiumPurchased(). When that is false, no
        // branch runs, so the banner stays as it is.
        if (PremiumBilling.isPremiumPurchased()) {
            val view = fragment.findCachedViewById(R.id.llBannerMain) as LinearLayout
            view.hide()
        }
    }
}
