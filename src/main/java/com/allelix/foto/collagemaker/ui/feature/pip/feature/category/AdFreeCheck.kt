/*
 * Returns true while no premium purchase is recorded; it gates bannerAdManager.
 */
package com.allelix.foto.collagemaker.ui.feature.pip.feature.category

import billing.PremiumBilling

object AdFreeCheck : Function0<Boolean> {
    override operator fun invoke(): Boolean {
        return !PremiumBilling.isPremiumPurchased()
    }
}
