/*
 * Returns true only while the premium purchase has not been made.
 */
package app.ads

import billing.PremiumBilling

object PremiumCheck : () -> Boolean {
    override fun invoke(): Boolean {
        return !PremiumBilling.isPurchased()
    }
}
