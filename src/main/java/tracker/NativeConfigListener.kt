package tracker

import core.AdSdkConfig
import widget.NativeAdView

/** Once ads may be requested (consent), loads the native slots that show nothing yet. */
class NativeConfigListener(
    private val tracker: NativeTracker,
    private val views: List<NativeAdView>,
) : AdSdkConfig.Listener {
    override fun onCanRequestAdsChanged(canRequestAds: Boolean) {
        if (canRequestAds && tracker.canShowAds()) views.filter { !it.isShowingAd() }.forEach { it.loadAd() }
    }
}
