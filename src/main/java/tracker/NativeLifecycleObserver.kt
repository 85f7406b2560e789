package tracker

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import widget.NativeAdView

/** On each resume, loads the native slots that show nothing yet (while ads may show). */
class NativeLifecycleObserver(
    private val tracker: NativeTracker,
    private val views: List<NativeAdView>,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME && tracker.canShowAds()) {
            views.filter { !it.isShowingAd() }.forEach { it.loadAd() }
        }
    }
}
