package controller

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import app.adrequests.AdConfig
import app.ads.model.SpamProtectionConfig
import app.ads2.AdDismissCallback
import app.photo.AdStats

/**
 * A full-screen interstitial slot of ads.AdManager (a plain interstitial or a native one). The
 * caller's dismiss callback is always told: when the ad closes, or at once when none is shown.
 */
abstract class InterstitialBase {
    var adListener: InterstitialListener? = null

    protected val state = AdLoadState()

    fun isLoading(): Boolean = state.isLoading()
    fun hasValidAd(): Boolean = state.hasValidAd()
    fun isExpired(): Boolean = state.isExpired()
    fun isAdAvailable(): Boolean = state.hasValidAd()

    /** Index of the ad unit that filled, or null. */
    abstract fun loadedIndex(): Int?

    abstract fun load(context: Context)

    abstract fun show(
        activity: Activity,
        lifecycle: Lifecycle,
        callback: AdDismissCallback?,
        request: AdConfig,
        spamConfig: SpamProtectionConfig,
    )

    abstract fun destroy()

    /**
     * True while the show limits hold an interstitial back: fewer than maxImpressions shows so far
     * and an interstitial event within interstitialCooldownMs, or an app-open event within
     * crossCooldownMs. A disabled request is never held back here.
     */
    fun isBlocked(request: AdConfig, spamConfig: SpamProtectionConfig): Boolean {
        val now = System.currentTimeMillis()
        if (!request.enabled) return false
        return AdStats.impressionCount < spamConfig.maxImpressions &&
            (now - AdStats.interstitialImpressionAt < spamConfig.interstitialCooldownMs ||
                now - AdStats.interstitialClosedAt < spamConfig.interstitialCooldownMs ||
                now - AdStats.appOpenImpressionAt < spamConfig.crossCooldownMs ||
                now - AdStats.appOpenClosedAt < spamConfig.crossCooldownMs)
    }
}
