/*
 * Reports true while premium has not been purchased, as a function value.
 */
package com.allelix.foto.collagemaker.ui.feature.result.preview

import billing.PremiumBilling

object PreviewNotPremiumCheckA : () -> Boolean {
    override fun invoke(): Boolean = !PremiumBilling.isPremiumPurchased()
}
