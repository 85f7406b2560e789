package controller

import android.content.Context
import adloader.NativeAdLoader
import com.google.android.gms.ads.nativead.NativeAd

/**
 * The native ad cache of one set of ad units, shared by the slots (and native interstitials)
 * built with the same ids.
 */
class NativeAdController(val adUnitIds: List<String>) {
    val loader = NativeAdLoader(adUnitIds)
    private val state = AdLoadState()

    fun adState(): AdLoadState = state.also {
        it.loading = loader.isLoading
        if (!loader.isAdReady()) it.clear()
    }

    /** Loads (when nothing is cached) and tells [listener] once an ad is ready. */
    fun load(context: Context, view: Any?, listener: (() -> Unit)?) {
        loader.loadAd(context, {
            state.onLoaded()
            listener?.invoke()
        }, { _, _ -> state.onFailed() })
    }

    /** Takes the cached ad, if any; the next load fetches a new one. */
    fun takeAd(): NativeAd? = loader.takeAd().also { state.clear() }
}
