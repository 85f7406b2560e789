package app.ads3

import android.content.Context
import adloader.NativeAdLoader

/**
 * Hands the native ad of [loader] to a full-screen native dialog, and starts the next load.
 */
class NativeAdWrapper(private val loader: NativeAdLoader) {

    fun isAvailable(): Boolean = loader.isAdReady()

    /**
     * The loaded ad, taken from the loader, or null when none has loaded. With [useCache] the
     * loader starts loading the next one at once.
     */
    fun loadAd(context: Context, useCache: Boolean): AdCallbackHolder? {
        val ad = loader.takeAd()
        if (useCache) loader.loadAd(context, null, null)
        return ad?.let { AdCallbackHolder(it) }
    }
}
