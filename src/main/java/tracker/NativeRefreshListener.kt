package tracker

import core.NativeRefresher
import widget.NativeAdView

/** A refresh request reloads the auto-refreshing native slots (while ads may show). */
class NativeRefreshListener(
    private val tracker: NativeTracker,
    private val views: List<NativeAdView>,
) : NativeRefresher.Listener {
    override fun onRefresh() {
        if (tracker.canShowAds()) views.filter { it.autoRefresh }.forEach { it.loadAd() }
    }
}
