/*
 * Reports true while premium has not been purchased, as a function value.
 */
package com.allelix.foto.collagemaker.ui.feature.project

import billing.PremiumBilling

object ProjectNotPremiumCheckA : () -> Boolean {
    override fun invoke(): Boolean = !PremiumBilling.isPremiumPurchased()
}
