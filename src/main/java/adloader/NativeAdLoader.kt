package adloader

import android.app.Activity
import android.content.Context
import adunit.AdPlacement
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Loads and keeps one native ad, trying [adUnitIds] from the last to the first until one fills.
 * A placement's loader is shared through [loadNativeAd], so screens that show the placement later
 * find the ad ready, or nothing when none filled.
 */
class NativeAdLoader(val adUnitIds: List<String>) {

    var nativeAd: NativeAd? = null
        private set
    var isLoading = false
        private set

    fun isAdReady(): Boolean = nativeAd != null

    fun loadAd(context: Context, onLoaded: (() -> Unit)?, onFailed: ((Int?, String) -> Unit)?) {
        if (isLoading || nativeAd != null) {
            if (nativeAd != null) onLoaded?.invoke()
            return
        }
        if (adUnitIds.isEmpty()) {
            onFailed?.invoke(null, "No ad unit")
            return
        }
        isLoading = true
        load(context.applicationContext, adUnitIds.size - 1, onLoaded, onFailed)
    }

    private fun load(context: Context, index: Int, onLoaded: (() -> Unit)?, onFailed: ((Int?, String) -> Unit)?) {
        AdLoader.Builder(context, adUnitIds[index])
            .forNativeAd { ad ->
                isLoading = false
                nativeAd?.destroy()
                nativeAd = ad
                onLoaded?.invoke()
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    if (index > 0) {
                        load(context, index - 1, onLoaded, onFailed)
                    } else {
                        isLoading = false
                        onFailed?.invoke(error.code, error.message)
                    }
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /** Hands the loaded ad over (the loader no longer holds it). */
    fun takeAd(): NativeAd? = nativeAd.also { nativeAd = null }

    fun destroy() {
        nativeAd?.destroy()
        nativeAd = null
    }

    companion object {
        private val placements = HashMap<String, NativeAdLoader>()

        /** The loader of [placement], if one was started. */
        @JvmStatic
        fun forPlacement(placement: String): NativeAdLoader? = placements[placement]

        /** Starts (once) loading the native ad of [placement]. */
        @JvmStatic
        fun loadNativeAd(activity: Activity, placement: String) {
            val loader = placements.getOrPut(placement) {
                NativeAdLoader(listOf(AdPlacement.unitFor(placement)))
            }
            loader.loadAd(activity, null, null)
        }
    }
}
