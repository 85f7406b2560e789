/*
 * Reports true while the premium purchase is absent, by negating
 * PremiumBilling.isPremiumPurchased().
 */
package com.allelix.foto.collagemaker.ui.feature.collage

import billing.PremiumBilling

object InvertedFlagProvider : () -> Boolean {

    override fun invoke(): Boolean {
        return !PremiumBilling.isPremiumPurchased()
    }

}
