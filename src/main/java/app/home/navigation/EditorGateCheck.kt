package app.home.navigation

import billing.PremiumBilling
import kotlin.jvm.internal.Lambda

internal object EditorGateCheck : Lambda<Boolean>(0), Function0<Boolean> {
    /** This check, as Java callers name it. */
    @JvmField val instance = this

    /**
     * Returns true only when premium has not been purchased.
     */
    override fun invoke(): Boolean = !PremiumBilling.isPremiumPurchased()
}
