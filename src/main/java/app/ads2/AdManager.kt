package app.ads2

import android.app.Activity
import android.content.Context
import android.view.View
import app.ads4.InlineAdManager
import app.adrequests.AdConfig
import app.adrequests.AdInitParams
import app.adrequests.BannerRequest
import app.adrequests.BannerSpec
import config.ids.AdIds

/**
 * Forwards every AdController call to one implementation chosen from adNetworkType.
 */
class AdManager(
    val canShowAds: () -> Boolean,
    var adNetworkType: AdNetwork,
    owner: androidx.lifecycle.Lifecycle?,
) : AdController {
    // The implementation is chosen from the current network type on first use
    val delegate: AdController by lazy {
        // adNetworkType is read only once, so changing it after the first delegated call leaves
        // delegate unchanged.
        when (this.adNetworkType) {
            // Only the AdMob implementation receives the lifecycle owner; the inline one gets just
            // canShowAds.
            AdNetwork.ADMOB -> ads.AdMobManager(canShowAds, owner)
            AdNetwork.APPLOVIN -> InlineAdManager(canShowAds)
        }
    }

    /**
     * Accessing delegate here builds it if no earlier call has.
     */
    override fun onAdEvent(event: Int, args: AdEvent?) = delegate.onAdEvent(event, args)
    override fun loadBanner(container: View?, lastRequest: BannerRequest?): Int =
        delegate.loadBanner(container, lastRequest)

    override fun initialize(context: Context, config: AdConfig?) = delegate.initialize(context, config)

    /** Loads the banner of [config]: its bannerConfig's first id becomes the ad unit. */
    fun loadBanner(container: Activity, config: AdConfig) {
        config.bannerConfig?.ids?.firstOrNull()?.let { config.setAdUnitId(it) }
        initialize(container, config)
    }
    override fun setAdListener(adId: Int, adListener: AdSlotListener?) {
        delegate.setAdListener(adId, adListener)
    }

    override fun showAd(activity: Activity, delayTime: Boolean, dismissLister: AdDismissCallback?) {
        delegate.showAd(activity, delayTime, dismissLister)
    }

    override fun loadAd(activity: Activity?, callback: RewardedCallback?) = delegate.loadAd(activity, callback)
    override fun loadCollapsibleBanner(container: View?, lastRequest: BannerSpec?): Int =
        delegate.loadCollapsibleBanner(container, lastRequest)

    override fun setAdPosition(adPosition: Int) {
        delegate.setAdPosition(adPosition)
    }

    override fun setAdConfig(context: Context, config: AdInitParams?) =
        delegate.setAdConfig(context, config)

    override fun setVisible(visible: Boolean) = delegate.setVisible(visible)
    override fun trackAdId(activity: Activity, adId: AdIds) = delegate.trackAdId(activity, adId)
    override fun reset() = delegate.reset()
    override fun setAdCallback(activity: Activity, callback: AdShowRequest?) {
        delegate.setAdCallback(activity, callback)
    }

    override fun isAdReady(): Boolean = delegate.isAdReady()
    override fun setEnabled(enabled: Boolean) = delegate.setEnabled(enabled)
    override fun onDestroy() = delegate.onDestroy()
    override fun pause() = delegate.pause()

    /** Whether a rewarded ad is ready to show. */
    fun isLoaded(): Boolean = isAdReady()

    /** Loads the interstitial of [config]. */
    fun requestAd(activity: Activity, config: AdConfig) = initialize(activity, config)

    /** Same as [requestAd]. */
    fun loadInterstitial(activity: Activity, config: AdConfig) = initialize(activity, config)

    /** Adds a banner to [container] and loads it; returns its slot index, or -1. */
    fun addBanner(container: View, request: BannerRequest): Int = loadBanner(container, request)

    /** Adds a collapsible (or bottom) banner to [container] and loads it; returns its slot index, or -1. */
    fun addCollapsibleBanner(container: View, spec: BannerSpec): Int = loadCollapsibleBanner(container, spec)

    /** Loads the app-open ad of [params]. */
    fun prepareAd(activity: Activity, params: AdInitParams) = setAdConfig(activity, params)

    /** Whether an interstitial could be shown now. */
    fun canShowAd(fromWork: Boolean): Boolean = delegate.setEnabled(fromWork)

    /** Whether an app-open ad could be shown now. */
    fun isAdReady(fromWork: Boolean): Boolean = delegate.setVisible(fromWork)

    /** Shows the app-open ad, then tells [callback]; at once when none can be shown. */
    fun showAdThen(activity: Activity, callback: AdCloseCallback) =
        setAdCallback(activity, AdShowRequest { callback.onClosed() })
}
