package tracker

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import core.AdSdkConfig
import core.NativeRefresher

/**
 * Holds the observers that keep a screen's native slots loaded (see NativeLifecycleObserver,
 * NativeRefreshListener, NativeConfigListener).
 */
class NativeTracker(
    val canShowAds: () -> Boolean,
    val nativeRefresher: NativeRefresher?,
    val adSdkConfig: AdSdkConfig?,
    val lifecycle: Lifecycle,
) {
    var refreshListener: NativeRefresher.Listener? = null
    var lifecycleObserver: LifecycleObserver? = null
    var configListener: AdSdkConfig.Listener? = null
}
