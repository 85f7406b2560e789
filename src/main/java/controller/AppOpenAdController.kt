package controller

import android.app.Activity
import android.content.Context
import app.adrequests.AdInitParams
import app.ads.model.SpamProtectionConfig
import app.ads2.AdDismissCallback
import app.photo.AdStats
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import common.BindingAdapters

/**
 * AdMob app-open ad over [adUnitIds], tried from the last to the first until one fills. The
 * caller's callback is always told: when the ad closes, or at once when none is shown.
 */
class AppOpenAdController(val adUnitIds: List<String>) {
    private var ad: AppOpenAd? = null
    private var index: Int? = null
    private var showing = false
    private val state = AdLoadState(4 * 60 * 60 * 1000L)

    fun adState(): AdLoadState = state

    fun isAdAvailable(): Boolean = ad != null && state.hasValidAd()

    fun loadedIndex(): Int? = if (ad != null) index else null

    fun load(context: Context) {
        if (state.isLoading() || state.hasValidAd() || adUnitIds.isEmpty()) return
        state.loading = true
        loadAt(context.applicationContext, adUnitIds.size - 1)
    }

    private fun loadAt(context: Context, i: Int) {
        AppOpenAd.load(context, adUnitIds[i], AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(loaded: AppOpenAd) {
                ad = loaded
                index = i
                state.onLoaded()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                if (i > 0) loadAt(context, i - 1) else state.onFailed()
            }
        })
    }

    /**
     * True while the show limits hold an app-open ad back (the interstitial rule with the
     * cooldowns swapped); a disabled request is never held back here.
     */
    fun isBlocked(params: AdInitParams, spam: SpamProtectionConfig): Boolean {
        val now = System.currentTimeMillis()
        if (!params.enabled) return false
        return AdStats.impressionCount < spam.maxImpressions &&
            (now - AdStats.appOpenImpressionAt < spam.appOpenCooldownMs ||
                now - AdStats.appOpenClosedAt < spam.appOpenCooldownMs ||
                now - AdStats.interstitialImpressionAt < spam.crossCooldownMs ||
                now - AdStats.interstitialClosedAt < spam.crossCooldownMs)
    }

    fun show(activity: Activity, callback: AdDismissCallback?, params: AdInitParams, spam: SpamProtectionConfig) {
        val current = ad
        if (showing) {
            callback?.onAdClosed()
            return
        }
        if (current == null || !state.hasValidAd() || isBlocked(params, spam)) {
            callback?.onAdClosed()
            load(activity)
            return
        }
        ad = null
        state.clear()
        current.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdImpression() {
                AdStats.appOpenImpressionAt = System.currentTimeMillis()
                AdStats.impressionCount = 0
            }

            override fun onAdDismissedFullScreenContent() {
                AdStats.appOpenClosedAt = System.currentTimeMillis()
                finish()
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) = finish()

            private fun finish() {
                showing = false
                BindingAdapters.appOpenShowing = (BindingAdapters.appOpenShowing - 1).coerceAtLeast(0)
                callback?.onAdClosed()
                load(activity)
            }
        }
        BindingAdapters.appOpenShowing++
        showing = true
        current.show(activity)
    }
}
