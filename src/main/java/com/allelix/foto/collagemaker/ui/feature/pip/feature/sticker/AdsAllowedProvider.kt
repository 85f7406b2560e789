/*
 * Allows ads only while PremiumBilling reports no premium purchase.
 */
package com.allelix.foto.collagemaker.ui.feature.pip.feature.sticker

import billing.PremiumBilling

object AdsAllowedProvider : () -> Boolean {
    override fun invoke(): Boolean {
        return !PremiumBilling.isPremiumPurchased()
    }
}
