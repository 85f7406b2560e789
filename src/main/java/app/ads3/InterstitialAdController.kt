/*
 * Shows interstitial ads on top of AdController. Each show is gated only by the inherited cooldown
 * check, and loader results go to adListener. A show takes the ad from its loader slot and counts
 * it in BindingAdapters.interstitialShowing. On dismiss or failure it calls dismissCallback and
 * reloads. Unlike the app-open controller it keeps no showing flag, so overlapping showAd calls
 * are not rejected here.
 */
package app.ads3

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import com.google.android.gms.ads.AdError
import app.ads.loader.AdLoader
import app.ads.loader.AdLoaderApi
import app.adrequests.AdConfig
import app.ads.model.FullScreenAdListener
import app.ads.model.InterstitialAd
import app.ads.model.SpamProtectionConfig
import app.ads2.AdDismissCallback
import app.analytics.AdAnalytics
import common.BindingAdapters
import app.photo.AdStats
import com.google.firebase.analytics.FirebaseAnalytics

class InterstitialAdController(val adIds: List<String>): AdController() {

    /**
     * The loader is built lazily on the first getAdManager call.
     */
    private val adManager = lazy { AdLoader(adIds, InterstitialAd::class.java) }


    fun getAdManager(): AdLoaderApi<InterstitialAd> {
        return adManager.value
    }

    override fun isReady(): Boolean {
        return getAdManager().hasLoadedAd()
    }

    override fun isLoading(): Boolean {
        return getAdManager().isLoading()
    }

    override fun hasLoadedAd(): Boolean {
        return getAdManager().isReady()
    }

    override fun getLoadedIndex(): Int? {
        return getAdManager().getLoadedIndex()
    }

    override fun canPreload(): Boolean {
        return getAdManager().canPreload()
    }

    override fun loadAd(context: Context) {
        // Loader success and failure are forwarded to adListener, which may be null; the failure
        // details are dropped.
        getAdManager().load(
            context.applicationContext,
            { adListener?.onAdLoaded() },
            { _, _ -> adListener?.onAdFailed() }
        )
    }

    override fun showAd(
        activity: Activity, lifecycle: Lifecycle, dismissCallback: AdDismissCallback?,
        config: AdConfig, spamConfig: SpamProtectionConfig
    ) {
        if (isHeldBack(config, spamConfig)) {
            // A held-back show still calls onAdClosed, so the caller continues as if the ad had
            // closed.
            dismissCallback?.onAdClosed()
            return
        }
        // hasLoadedAd here delegates to the loader's isReady.
        if (hasLoadedAd()) {
            val index=getLoadedIndex()!!
            val slot=getAdManager().slots.get(index)
            val loadedAd= slot.payload as InterstitialAd?
            slot.payload=null

            loadedAd?.listener = object : FullScreenAdListener() {
                override fun onAdImpression() {

                    // Only configs with trackImpression update the interstitial cooldown
                    // timestamp, but every impression resets impressionCount.
                    if (config.trackImpression) {
                        AdStats.interstitialImpressionAt = System.currentTimeMillis()
                    }
                    AdStats.impressionCount = 0
                }

                override fun onAdDismissed() {

                    // With trackClosed off, the close does not restart the interstitial cooldown.
                    if (config.trackClosed) {
                        AdStats.interstitialClosedAt = System.currentTimeMillis()
                    }
                    BindingAdapters.interstitialShowing =
                        (BindingAdapters.interstitialShowing - 1).coerceAtLeast(0)
                    dismissCallback?.onAdClosed()
                    // Start loading the next interstitial right after this one ends.
                    loadAd(activity)
                }

                override fun onAdFailedToShow(error: AdError) {

                    BindingAdapters.interstitialShowing =
                        (BindingAdapters.interstitialShowing - 1).coerceAtLeast(0)
                    dismissCallback?.onAdClosed()
                    loadAd(activity)
                }

                override fun onAdShowed() {
                    runCatching {
                        FirebaseAnalytics.getInstance(activity.applicationContext)
                            .logEvent("sdk_interstitial_impression", null)
                    }
                }
            }
            // Incremented before show; both dismiss and failure decrement it with a floor at 0.
            BindingAdapters.interstitialShowing =
                (BindingAdapters.interstitialShowing + 1).coerceAtLeast(0)
            loadedAd?.show(activity)
        } else {
            AdAnalytics.log(activity, AdAnalytics.AdType.Interstitial, getAdManager().placement, getAdManager().canPreload())
            dismissCallback?.onAdClosed()
            loadAd(activity)
        }
    }

    override fun release() {
        // Only the listener is cleared; the loader is left as it is.
        adListener = null

    }

}
