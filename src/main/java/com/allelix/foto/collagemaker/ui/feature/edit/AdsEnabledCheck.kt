/*
 * Reports ads as enabled for as long as premium is not purchased.
 */
package com.allelix.foto.collagemaker.ui.feature.edit

import billing.PremiumBilling

object AdsEnabledCheck : () -> Boolean {
    override fun invoke(): Boolean = !PremiumBilling.isPremiumPurchased()
}
