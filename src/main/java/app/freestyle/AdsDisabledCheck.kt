/*
 * Returns true, meaning ads may be shown, unless premium has been purchased; FreeStyleBaseFragment
 * passes it to AdManager as canShowAds.
 */
package app.freestyle

import billing.PremiumBilling

object AdsDisabledCheck : () -> Boolean {
    override fun invoke(): Boolean = !PremiumBilling.isPremiumPurchased()
}
