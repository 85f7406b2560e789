/*
 * Shows app-open ads from a lazily created loader, and refuses a show while its showing flag is
 * set or while the AdStats cooldowns hold it back. A show takes the ad out of its loader slot and
 * attaches a listener. That listener records timestamps, keeps BindingAdapters.appOpenShowing
 * counted, completes the request and starts the next load. Without a ready ad, it logs the miss,
 * completes the request and loads.
 */
package app.ads3

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import app.ads.loader.AdLoader
import app.ads.loader.AdLoaderApi
import app.adrequests.AdInitParams
import app.ads.model.FullScreenAdListener
import app.ads.model.AppOpenAd
import app.ads.model.SpamProtectionConfig
import app.ads2.AdShowRequest
import app.analytics.AdAnalytics
import common.BindingAdapters
import app.photo.AdStats
import com.google.firebase.analytics.FirebaseAnalytics

class AppOpenAdController(val adIds: List<String>) {
    private var isShowingAd = false
    /**
     * The loader is created on the first getAdManager call, so adIds are read only then.
     */
    private val adManager=lazy<AdLoaderApi<AppOpenAd>>{ AdLoader(adIds,AppOpenAd::class.java) }

    /** Returns true while the spam limits hold the ad back */
    fun isHeldBack(b: AdInitParams, spam: SpamProtectionConfig): Boolean {
        val now = System.currentTimeMillis()
        var ok = b.enabled
        // Same rule as AdController.isHeldBack with the cooldowns swapped: app-open events
        // use appOpenCooldownMs, interstitial events crossCooldownMs.
        if (ok && !(AdStats.impressionCount < spam.maxImpressions &&
                    ((now - AdStats.appOpenImpressionAt) < spam.appOpenCooldownMs ||
                    (now - AdStats.appOpenClosedAt) < spam.appOpenCooldownMs ||
                    (now - AdStats.interstitialImpressionAt) < spam.crossCooldownMs ||
                    (now - AdStats.interstitialClosedAt) < spam.crossCooldownMs))
        ) ok = false
        return ok
    }

    fun loadAd(context: Context){
        // The loader gets the application context, not the activity, and no success or failure
        // callbacks.
        getAdManager().load(context.applicationContext,null,null)
    }

    fun showAd(
        activity: Activity,
        c: AdShowRequest?,
        b: AdInitParams,
        spam: SpamProtectionConfig
    ) {
        // A call while an ad is showing completes c at once and returns; the flag clears only in the
        // listener's e and f callbacks.
        if (isShowingAd) {
            c?.complete()
            return
        }
        if (isHeldBack(b, spam)) {
            // c may be null on this path and the not-ready path; it is completed only when present.
            c?.complete()
            return
        }
        if (isAdReady()) {
            // The !! relies on isAdReady implying a non-null loaded index.
            val index=getLoadedIndex()!!
            val slot=getAdManager().slots.get(index)
            val loadedAd= slot.payload as AppOpenAd?
            slot.payload=null
            loadedAd?.listener = object : FullScreenAdListener() {
                override fun onAdImpression() {
                    AdStats.appOpenImpressionAt = System.currentTimeMillis()
                    // A real impression resets the count, so the cooldowns apply again until
                    // maxImpressions is reached.
                    AdStats.impressionCount = 0
                }
                override fun onAdDismissed() {
                    AdStats.appOpenClosedAt = System.currentTimeMillis()
                    isShowingAd = false
                    // The shared showing counter is decremented with a floor at 0, matching the
                    // increment made before show.
                    BindingAdapters.appOpenShowing =
                        (BindingAdapters.appOpenShowing - 1).coerceAtLeast(0)
                    c?.complete()
                    // Preload the next ad once this one is gone.
                    loadAd(activity)
                }
                override fun onAdFailedToShow(error: AdError) {
                    isShowingAd = false
                    BindingAdapters.appOpenShowing =
                        (BindingAdapters.appOpenShowing - 1).coerceAtLeast(0)
                    c?.complete()
                    loadAd(activity)
                }
                override fun onAdShowed() {
                    // runCatching keeps an analytics failure from escaping the ad callback.
                    runCatching {
                        FirebaseAnalytics.getInstance(activity.applicationContext).logEvent("sdk_open_ad_impression", null)
                    }
                }
            }
            // The counter and flag are set before show, so a second call during the show returns
            // early.
            BindingAdapters.appOpenShowing = (BindingAdapters.appOpenShowing + 1).coerceAtLeast(0)
            isShowingAd = true
            loadedAd?.show(activity)
        } else {

            // Records that an app-open ad was wanted but not ready, with the loader's placement
            // and whether it can preload.
            AdAnalytics.log(activity, AdAnalytics.AdType.AppOpen,getAdManager().placement,getAdManager().canPreload())
            c?.complete()
            loadAd(activity)
        }
    }

    fun getLoadedIndex():Int?{
       return  getAdManager().getLoadedIndex()
    }
    fun getAdManager(): AdLoaderApi<AppOpenAd> {
        return adManager.value
    }
    fun isAdReady(): Boolean {
        return getAdManager().isReady()
    }


}
