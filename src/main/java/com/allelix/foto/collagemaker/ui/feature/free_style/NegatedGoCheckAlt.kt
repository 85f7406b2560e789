/*
 * Same premium check as NegatedGoCheck; gates the main banner manager.
 */
package com.allelix.foto.collagemaker.ui.feature.free_style

import billing.PremiumBilling

object NegatedGoCheckAlt : () -> Boolean {
    override fun invoke(): Boolean = !PremiumBilling.isPremiumPurchased()
}
