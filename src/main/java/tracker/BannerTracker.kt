package tracker

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import banner.BannerAdsView
import core.AdSdkConfig
import core.NativeRefresher

/**
 * Keeps a screen's banners loaded: a refresh request or consent becoming available reloads them
 * (while ads may show), and each resume reloads banners with nothing shown.
 */
class BannerTracker(
    val canShowAds: () -> Boolean,
    val nativeRefresher: NativeRefresher?,
    val adSdkConfig: AdSdkConfig?,
    val lifecycle: Lifecycle,
) {
    var refreshListener: NativeRefresher.Listener? = null
    var lifecycleObserver: LifecycleObserver? = null
    var configListener: AdSdkConfig.Listener? = null

    /** Registers the observers once; [views] is the live list, read at each event. */
    fun attach(views: List<BannerAdsView>) {
        if (refreshListener != null || lifecycleObserver != null) return
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && canShowAds()) views.forEach { it.loadAd(false) }
        }
        lifecycle.addObserver(observer)
        lifecycleObserver = observer

        val refresh = NativeRefresher.Listener { if (canShowAds()) views.forEach { it.loadAd(false) } }
        nativeRefresher?.addListener(refresh)
        refreshListener = refresh

        val config = AdSdkConfig.Listener { canRequest -> if (canRequest && canShowAds()) views.forEach { it.loadAd(true) } }
        adSdkConfig?.addListener(config)
        configListener = config
    }
}
