package controller

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import app.adrequests.AdConfig
import app.ads.model.SpamProtectionConfig
import app.ads2.AdDismissCallback
import app.photo.AdStats
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import common.BindingAdapters
import state.AdState

/**
 * AdMob interstitial over [adUnitIds], tried from the last to the first until one fills.
 */
class InterstitialAdController(val adUnitIds: List<String>) : InterstitialBase() {
    private var ad: InterstitialAd? = null
    private var index: Int? = null

    override fun loadedIndex(): Int? = if (ad != null) index else null

    override fun load(context: Context) {
        if (state.isLoading() || state.hasValidAd() || adUnitIds.isEmpty()) return
        state.loading = true
        loadAt(context.applicationContext, adUnitIds.size - 1)
    }

    private fun loadAt(context: Context, i: Int) {
        InterstitialAd.load(context, adUnitIds[i], AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(loaded: InterstitialAd) {
                ad = loaded
                index = i
                state.onLoaded()
                adListener?.onAdLoaded()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                if (i > 0) {
                    loadAt(context, i - 1)
                } else {
                    state.onFailed()
                    adListener?.onAdFailed()
                }
            }
        })
    }

    override fun show(
        activity: Activity,
        lifecycle: Lifecycle,
        callback: AdDismissCallback?,
        request: AdConfig,
        spamConfig: SpamProtectionConfig,
    ) {
        val current = ad
        if (current == null || isBlocked(request, spamConfig) || !lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            callback?.onAdClosed()
            load(activity)
            return
        }
        ad = null
        state.clear()
        current.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdImpression() {
                if (request.trackImpression) AdStats.interstitialImpressionAt = System.currentTimeMillis()
                AdStats.impressionCount = 0
            }

            override fun onAdDismissedFullScreenContent() {
                if (request.trackClosed) AdStats.interstitialClosedAt = System.currentTimeMillis()
                finish()
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) = finish()

            private fun finish() {
                AdState.showingCount = (AdState.showingCount - 1).coerceAtLeast(0)
                BindingAdapters.interstitialShowing = (BindingAdapters.interstitialShowing - 1).coerceAtLeast(0)
                callback?.onAdClosed()
                load(activity)
            }
        }
        AdState.showingCount++
        BindingAdapters.interstitialShowing++
        current.show(activity)
    }

    override fun destroy() {
        ad?.fullScreenContentCallback = null
    }
}
