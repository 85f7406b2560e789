/*
 * Keeps at most one loaded ad of each full-screen kind (interstitial, app-open, rewarded), each
 * with its unit id and flags. initialize, setAdConfig and trackAdId set a unit and start the first
 * load; showAd, setAdCallback and loadAd show the held ad, clearing the field before showing and
 * loading the next one once the ad closes. setEnabled and setVisible only report whether a show
 * would go ahead now. Banners are added to the caller's container and kept in a list, and they
 * report load results to listeners keyed by the index addBanner returns.
 */
package ads

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.ads2.AdController
import app.ads2.AdDismissCallback
import app.ads2.AdEvent
import app.ads2.AdShowRequest
import app.ads2.AdSlotListener
import app.ads2.RewardedCallback
import app.adrequests.AdConfig
import app.adrequests.AdInitParams
import app.adrequests.BannerRequest
import app.adrequests.BannerSpec
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import config.ids.AdIds

/**
 * The AdMob [AdController]: one interstitial, one app-open ad, one rewarded ad and the banners of
 * one screen. Every show first checks [canShowAds] and, below STARTED, finishes the caller's
 * callback at once; when no ad has loaded the callback is told at once too, so a flow never waits
 * on an ad.
 */
class AdMobManager(
    private val canShowAds: () -> Boolean,
    private val lifecycle: Lifecycle?,
) : AdController {

    /**
     * The interstitial waiting to be shown; a show sets it to null before the ad appears, so one
     * ad is never shown twice.
     */
    private var interstitial: InterstitialAd? = null
    private var interstitialUnit: String? = null
    /**
     * Set while a load is in flight so that no second load starts; cleared on both success and
     * failure.
     */
    private var interstitialLoading = false
    /**
     * True from show until dismissal or show failure; a showAd arriving meanwhile only runs its
     * caller's callback.
     */
    private var interstitialShowing = false

    /**
     * App-open state, kept the same way as the interstitial fields.
     */
    private var appOpen: AppOpenAd? = null
    private var appOpenUnit: String? = null
    private var appOpenLoading = false
    private var appOpenShowing = false

    /**
     * There is no loading flag here, so loadRewarded checks only whether an ad is already held.
     */
    private var rewarded: RewardedAd? = null
    private var rewardedUnit: String? = null

    /**
     * Banners in the order added; setAdPosition and reset index into this list.
     */
    private val banners = mutableListOf<AdView>()
    /**
     * Keyed by the index addBanner returns, which only grows, so a listener set before its banner
     * finishes loading is still found.
     */
    private val bannerListeners = mutableMapOf<Int, AdSlotListener?>()
    private var nextBannerIndex = 0

    /**
     * A null lifecycle counts as started, so the lifecycle never blocks a show.
     */
    private fun isStarted(): Boolean =
        lifecycle == null || lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    override fun onAdEvent(event: Int, args: AdEvent?) {}

    override fun initialize(context: Context, config: AdConfig?) {
        if (!canShowAds()) return
        // The config's unit comes first, then the one kept from an earlier call, then the default
        // from AdIds.
        interstitialUnit = config?.unitId() ?: interstitialUnit ?: AdIds().adUnitId
        loadInterstitial(context)
    }

    private fun loadInterstitial(context: Context) {
        // Without a unit, initialize has not run. A held or loading ad makes this call do nothing,
        // so it can run after every show.
        val unit = interstitialUnit ?: return
        if (interstitial != null || interstitialLoading) return
        interstitialLoading = true
        InterstitialAd.load(context.applicationContext, unit, AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialLoading = false
                    interstitial = ad
                }

                // A failure only clears the flag; the next attempt comes from the next showAd or
                // dismissal.
                override fun onAdFailedToLoad(error: LoadAdError) {
                    interstitialLoading = false
                }
            })
    }

    override fun showAd(activity: Activity, delay: Boolean, dismissLister: AdDismissCallback?) {
        val ad = interstitial
        // Every reason not to show ends the same way: the caller's callback runs at once so its
        // flow goes on, and a load starts for next time unless ads are off.
        if (!canShowAds() || !isStarted() || ad == null || interstitialShowing) {
            dismissLister?.onAdClosed()
            if (canShowAds()) loadInterstitial(activity)
            return
        }
        // Cleared before showing, so a call during the show finds no ad; with interstitialShowing
        // this keeps a single interstitial on screen.
        interstitial = null
        interstitialShowing = true
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                interstitialShowing = false
                dismissLister?.onAdClosed()
                loadInterstitial(activity)
            }

            // Treated like a dismissal: the caller goes on and the next ad loads.
            override fun onAdFailedToShowFullScreenContent(error: com.google.android.gms.ads.AdError) {
                interstitialShowing = false
                dismissLister?.onAdClosed()
                loadInterstitial(activity)
            }
        }
        ad.show(activity)
    }

    /** Whether an interstitial could be shown now. */
    override fun setEnabled(enabled: Boolean): Boolean =
        canShowAds() && interstitial != null && !interstitialShowing

    override fun setAdConfig(context: Context, config: AdInitParams?) {
        if (!canShowAds()) return
        // Same precedence as the interstitial unit, with altId as the default.
        appOpenUnit = config?.unitId() ?: appOpenUnit ?: AdIds().altId
        loadAppOpen(context)
    }

    private fun loadAppOpen(context: Context) {
        val unit = appOpenUnit ?: return
        if (appOpen != null || appOpenLoading) return
        appOpenLoading = true
        AppOpenAd.load(context.applicationContext, unit, AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenLoading = false
                    appOpen = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    appOpenLoading = false
                }
            })
    }

    /** Whether an app-open ad could be shown now. */
    override fun setVisible(visible: Boolean): Boolean =
        canShowAds() && appOpen != null && !appOpenShowing

    override fun setAdCallback(activity: Activity, callback: AdShowRequest?) {
        val ad = appOpen
        // Same early exit as showAd: the caller's request completes at once and a load starts if
        // ads are on.
        if (!canShowAds() || !isStarted() || ad == null || appOpenShowing) {
            callback?.complete()
            if (canShowAds()) loadAppOpen(activity)
            return
        }
        // Cleared before show, as with the interstitial.
        appOpen = null
        appOpenShowing = true
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                appOpenShowing = false
                callback?.complete()
                loadAppOpen(activity)
            }

            override fun onAdFailedToShowFullScreenContent(error: com.google.android.gms.ads.AdError) {
                appOpenShowing = false
                callback?.complete()
                loadAppOpen(activity)
            }
        }
        ad.show(activity)
    }

    override fun trackAdId(activity: Activity, adId: AdIds) {
        // Replaces any earlier unit; an ad already held from the old unit is kept, because
        // loadRewarded returns while one is held.
        rewardedUnit = adId.altId
        loadRewarded(activity)
    }

    private fun loadRewarded(context: Context) {
        val unit = rewardedUnit ?: return
        if (rewarded != null) return
        RewardedAd.load(context.applicationContext, unit, AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    rewarded = ad
                }
            })
    }

    override fun isAdReady(): Boolean = rewarded != null

    /**
     * Shows the rewarded ad when one is loaded; otherwise only starts a load and never calls
     * [callback], since its close stands for a watched ad.
     */
    override fun loadAd(activity: Activity?, callback: RewardedCallback?) {
        val ad = rewarded
        // Unlike the other shows, canShowAds is not consulted here. Without an activity nothing is
        // loaded either.
        if (activity == null || ad == null || !isStarted()) {
            activity?.let { loadRewarded(it) }
            return
        }
        // Taken before show, so a second call during the show only starts a new load.
        rewarded = null
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                callback?.onAdShown()
            }

            override fun onAdDismissedFullScreenContent() {
                callback?.onAdClosed()
                loadRewarded(activity)
            }

            override fun onAdFailedToShowFullScreenContent(error: com.google.android.gms.ads.AdError) {
                // Not watched: no close is reported.
                loadRewarded(activity)
            }
        }
        // The reward callback is empty; the caller learns the result only from onAdShown and
        // onAdClosed.
        ad.show(activity) { }
    }

    private fun addBanner(container: View?, unit: String, size: AdSize): Int {
        // Returns -1 and leaves the container alone when ads are off or the container is not a
        // ViewGroup.
        if (!canShowAds()) return -1
        val group = container as? ViewGroup ?: return -1
        // The index is taken before the view is built so the listener below can capture it; it is
        // never reused, even after reset.
        val index = nextBannerIndex++
        val adView = AdView(group.context)
        adView.setAdSize(size)
        adView.adUnitId = unit
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                // A loaded banner reports false and a failed one true; with no listener at that
                // index the event is dropped.
                bannerListeners[index]?.onVisibilityChanged(false)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                bannerListeners[index]?.onVisibilityChanged(true)
            }
        }
        group.addView(adView)
        banners.add(adView)
        // The new banner is always last in the list, so this starts its load at once.
        setAdPosition(banners.lastIndex)
        return index
    }

    /** Adds a banner to [container] and loads it; returns its index, or -1. */
    override fun loadBanner(container: View?, lastRequest: BannerRequest?): Int =
        addBanner(container, lastRequest?.unitId() ?: AdIds().adUnitId, bannerSize(lastRequest))

    /** Adds a banner to [container] and loads it; returns its index, or -1. */
    override fun loadCollapsibleBanner(container: View?, request: BannerSpec?): Int =
        addBanner(container, request?.unitId() ?: AdIds().adUnitId, bannerSize(request))

    /**
     * Type 2 gives the medium rectangle; any other type or a null request gives the standard
     * banner.
     */
    private fun bannerSize(request: BannerRequest?): AdSize =
        if (request?.type == 2) AdSize.MEDIUM_RECTANGLE else AdSize.BANNER

    override fun setAdListener(adId: Int, adListener: AdSlotListener?) {
        bannerListeners[adId] = adListener
    }

    /** Loads the banner at [adPosition]. */
    override fun setAdPosition(adPosition: Int) {
        if (!canShowAds()) return
        // An out-of-range position does nothing.
        banners.getOrNull(adPosition)?.loadAd(AdRequest.Builder().build())
    }

    /** Removes the first banner from its container. */
    override fun reset() {
        // Only the first banner in the list goes, and the listener map keeps its entry under the
        // original index.
        val first = banners.getOrNull(0) ?: return
        (first.parent as? ViewGroup)?.removeView(first)
        // Destroyed before it is dropped from the list, so the AdView's resources are released.
        first.destroy()
        banners.remove(first)
    }

    override fun pause() {
        // Banners are only paused here; they are never resumed.
        banners.forEach { it.pause() }
    }

    override fun onDestroy() {
        // The list and the listener map are emptied, so later setAdPosition and reset calls do
        // nothing.
        banners.forEach { it.destroy() }
        banners.clear()
        bannerListeners.clear()
        interstitial?.fullScreenContentCallback = null
        appOpen?.fullScreenContentCallback = null
        rewarded?.fullScreenContentCallback = null
    }
}
