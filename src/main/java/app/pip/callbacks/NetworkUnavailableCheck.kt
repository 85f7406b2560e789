/*
 * Reports true only for non-premium users; PipBaseFragment hands it to AdManager.
 */
package app.pip.callbacks

import billing.PremiumBilling

object NetworkUnavailableCheck : () -> Boolean {
    override fun invoke(): Boolean {
        return !PremiumBilling.isPremium()
    }
}
