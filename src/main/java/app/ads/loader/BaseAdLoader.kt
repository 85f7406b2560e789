/*
 * Tracks one load slot per ad unit for a full-screen loader and requests AdMob interstitial or
 * app-open ads, wrapped in the app's own ad classes. The readiness checks scan the slots. The
 * format, and with it the placement string, comes from comparing adClass with the app's AppOpenAd.
 * The Requester is built lazily on the first read of state.value, and each loadAd call picks the
 * matching AdMob load API.
 */
package app.ads.loader

import android.content.Context
import app.ads.model.AppOpenAd
import app.ads.model.InterstitialAd
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd as GmaAppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd as GmaInterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Slots and state of an [AdLoader]; [state] requests one unit's ad of [adClass] (an
 * app.ads.model InterstitialAd or AppOpenAd) from AdMob.
 */
abstract class BaseAdLoader<T>(val adIds: List<String>, val adClass: Class<T>) : AdLoaderApi<T> {

    /**
     * There is one slot per entry of adIds, in the same order, so a slot index is also an index
     * into adIds. An empty adIds gives no slots, so isReady is false and canLoad is true.
     */
    override val slots: List<AdSlot> = adIds.map { AdSlot() }

    override val placement: String
        get() = adFormat().value

    var startTime: Long = 0L
    var lastError: Int? = null

    val state: Lazy<Requester<T>> = lazy { Requester(adClass) }

    enum class AdFormat(val value: String) { INTERSTITIAL("interstitial"), APP_OPEN("app_open") }

    /**
     * Any class other than AppOpenAd counts as interstitial, so placement is "app_open" for
     * app-open loaders and "interstitial" for all others.
     */
    fun adFormat(): AdFormat = if (adClass == AppOpenAd::class.java) AdFormat.APP_OPEN else AdFormat.INTERSTITIAL

    /** A new walk starts only when no slot is loading. */
    fun canLoad(): Boolean = slots.none { it.isLoading }

    override fun isLoading(): Boolean = slots.any { it.isLoading }
    override fun isReady(): Boolean = slots.any { it.hasAd() }
    fun isAdReady(): Boolean = isReady()
    override fun hasLoadedAd(): Boolean = isReady()
    /**
     * indexOfFirst gives -1 when no slot holds an ad, and takeIf turns that into null. For
     * example, slots [empty, ad, ad] give 1.
     */
    override fun getLoadedIndex(): Int? = slots.indexOfFirst { it.hasAd() }.takeIf { it >= 0 }
    /**
     * A preload may start only when no slot is loading and none already holds an ad.
     */
    override fun canPreload(): Boolean = canLoad() && !isReady()

    class Requester<T>(private val adClass: Class<T>) {
        // The casts are unchecked. They hold when T is the class passed in, because the branch is
        // chosen by that same class.
        @Suppress("UNCHECKED_CAST")
        fun loadAd(context: Context, adUnitId: String, onSuccess: (T) -> Unit, onError: (LoadAdError) -> Unit) {
            val request = AdRequest.Builder().build()
            if (adClass == AppOpenAd::class.java) {
                GmaAppOpenAd.load(context, adUnitId, request, object : GmaAppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(ad: GmaAppOpenAd) = onSuccess(AppOpenAd(ad) as T)
                    override fun onAdFailedToLoad(error: LoadAdError) = onError(error)
                })
            } else {
                GmaInterstitialAd.load(context, adUnitId, request, object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: GmaInterstitialAd) = onSuccess(InterstitialAd(ad) as T)
                    override fun onAdFailedToLoad(error: LoadAdError) = onError(error)
                })
            }
        }
    }
}
