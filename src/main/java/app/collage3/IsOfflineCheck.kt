/*
 * Reports true whenever the premium purchase is absent; AdManager receives it.
 */
package app.collage3

import billing.PremiumBilling

object IsOfflineCheck : () -> Boolean {
    override fun invoke(): Boolean {
        return ! PremiumBilling.isPremiumPurchased()
    }
}
