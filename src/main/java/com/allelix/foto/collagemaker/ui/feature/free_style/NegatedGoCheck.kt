/*
 * Ad gate that allows ads only while premium isn't purchased.
 */
package com.allelix.foto.collagemaker.ui.feature.free_style

import billing.PremiumBilling

object NegatedGoCheck : () -> Boolean {
    override fun invoke() = !PremiumBilling.isPremiumPurchased()
}
