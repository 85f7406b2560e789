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
    owner: androidx.lifecycle.k_2?,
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
    override fun getAdHeight(container: View?, lastRequest: BannerRequest?): Int =
        delegate.getAdHeight(container, lastRequest)

    override fun initialize(context: Context, config: AdConfig?) = delegate.initialize(context, config)
    override fun setAdListener(adId: Int, adListener: AdSlotListener?) {
        delegate.setAdListener(adId, adListener)
    }

    override fun showAd(activity: Activity, delayTime: Boolean, dismissLister: AdDismissCallback?) {
        delegate.showAd(activity, delayTime, dismissLister)
    }

    override fun loadAd(activity: Activity?, callback: RewardedCallback?) = delegate.loadAd(activity, callback)
    override fun getAdWidth(container: View?, lastRequest: BannerSpec?): Int =
        delegate.getAdWidth(container, lastRequest)

    override fun setAdPosition(adPosition: Int) {
        delegate.setAdPosition(0)
    }

    override fun setAdConfig(context: Context, config: AdInitParams?) =
        delegate.setAdConfig(context, config)

    override fun setVisible(visible: Boolean) = delegate.setVisible(true)
    override fun trackAdId(activity: Activity, adId: AdIds) = delegate.trackAdId(activity, adId)
    override fun reset() = delegate.reset()
    override fun setAdCallback(activity: Activity, callback: AdResultCallback?) {
        delegate.setAdCallback(activity, callback)
    }

    override fun isAdReady(): Boolean = delegate.isAdReady()
    override fun setEnabled(enabled: Boolean) = delegate.setEnabled(true)
    override fun onDestroy() = delegate.onDestroy()
    override fun pause() = delegate.pause()
}
