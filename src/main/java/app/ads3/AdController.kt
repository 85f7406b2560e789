/*
 * Base type for ad controllers. Subclasses load and show ads, adListener receives their load
 * events, and isHeldBack applies the shared cooldown check against the global AdStats counters,
 * which other controllers also update.
 */
package app.ads3

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import app.adrequests.AdConfig
import app.ads.model.SpamProtectionConfig
import app.ads2.AdCallback
import app.ads2.AdDismissCallback
import app.photo.AdStats

/** Base controller for loading and showing ads */

abstract class AdController {
    var adListener: AdCallback? = null

    /** Returns true while the spam limits hold the ad back */
    fun isHeldBack(config: AdConfig, spamConfig: SpamProtectionConfig): Boolean {
        val now = System.currentTimeMillis()

        // A disabled config is never held back.
        if (!config.enabled) return false
        // Held back only while impressionCount is below maxImpressions and some cooldown is still
        // running; e.g. an interstitial shown 10000 ms ago with a 30000 ms interstitial cooldown
        // blocks the ad.
        if (AdStats.impressionCount < spamConfig.maxImpressions
            && (now - AdStats.interstitialImpressionAt < spamConfig.interstitialCooldownMs
            || now - AdStats.interstitialClosedAt < spamConfig.interstitialCooldownMs
            || now - AdStats.appOpenImpressionAt < spamConfig.crossCooldownMs
            || now - AdStats.appOpenClosedAt < spamConfig.crossCooldownMs)
        ) return true

        return false
    }

    abstract fun isReady(): Boolean
    abstract fun isLoading(): Boolean
    abstract fun hasLoadedAd(): Boolean
    abstract fun getLoadedIndex(): Int?
    abstract fun loadAd(context: Context)
    abstract fun showAd(
        activity: Activity,
        lifecycle: Lifecycle,
        dismissCallback: AdDismissCallback?,
        config: AdConfig,
        spamConfig: SpamProtectionConfig
    )

    abstract fun release()
    /**
     * Subclasses that do not override this throw UnsupportedOperationException.
     */
    open fun canPreload(): Boolean = throw UnsupportedOperationException()
}
