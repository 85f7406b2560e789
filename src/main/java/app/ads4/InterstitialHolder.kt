/*
 * Keeps one MAX interstitial per holder and loads it again after every close or failed show. load
 * creates the ad once and attaches a listener. A display sets showing, and both a hide and a
 * display failure go through finish. finish lowers the shared show count, tells and clears
 * callback, then starts the next load.
 */
package app.ads4

import android.app.Activity
import app.ads2.AdDismissCallback
import app.adstyle.BannerStyle
import common.BindingAdapters
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import kotlin.math.max

/**
 * The AppLovin MAX interstitial of [InlineAdManager]: [callback] is told when the shown ad
 * closes or fails to show.
 */
class InterstitialHolder(
    val activity: Activity,
    val adUnitId: String,
    val adConfig: BannerStyle,
) {
    var ad: MaxInterstitialAd? = null
    var callback: AdDismissCallback? = null
    private var showing = false

    fun isShowing(): Boolean = showing

    fun load() {
        val current = ad ?: MaxInterstitialAd(adUnitId, activity).also { ad = it }
        current.setListener(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd) {}
            override fun onAdDisplayed(ad: MaxAd) {
                showing = true
            }

            override fun onAdHidden(ad: MaxAd) = finish()
            override fun onAdClicked(ad: MaxAd) {}
            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}
            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) = finish()
        })
        current.loadAd()
    }

    /**
     * The count is floored at zero, so 0 stays 0 instead of becoming -1. Clearing callback after
     * telling it means one ad's close reaches a caller only once.
     */
    private fun finish() {
        showing = false
        BindingAdapters.interstitialShowCount = max(0, BindingAdapters.interstitialShowCount - 1)
        callback?.onAdClosed()
        callback = null
        load()
    }
}
