/*
 * Decides whether a feature counts as unlocked. It is unlocked when premium is purchased, or when
 * the last unlock time stored in preferences under a per-feature key falls within a time window.
 * Every window here is 24 hours.
 */
package app.data

import app.util.AppUtils
import billing.PremiumBilling
import java.util.concurrent.TimeUnit

object UnlockChecker {

    val defaultTtl = TimeUnit.HOURS.toMillis(24L)
    @JvmField val coinTtl = TimeUnit.HOURS.toMillis(24L)
    @JvmField val adTtl = TimeUnit.HOURS.toMillis(24L)
    val layersTtl = TimeUnit.HOURS.toMillis(24L)
    val decoratorsTtl = TimeUnit.HOURS.toMillis(24L)

    @JvmField val maxFreeLayers: Int = 5
    val maxFreeDecorators: Int = 5

    fun isLayersUnlocked(featureId: String): Boolean =
        isUnlockedWithin("unlock_layers_$featureId", layersTtl)

    fun isDecoratorsUnlocked(featureId: String): Boolean =
        isUnlockedWithin("unlock_decorators_$featureId", decoratorsTtl)

    /**
     * Example: an unlock stored 23 hours ago with a 24-hour window gives true, and one stored 25
     * hours ago gives false.
     */
    fun isUnlockedWithin(key: String, ttlMs: Long): Boolean {
        val lastUnlockTimestamp = AppUtils.getLongPreference(key)
        // Premium is checked first, so the stored timestamp only matters when premium is not
        // purchased.
        return PremiumBilling.isPremiumPurchased() ||
            System.currentTimeMillis() - lastUnlockTimestamp < ttlMs
    }
}
