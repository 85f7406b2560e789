/*
 * Wraps loaded AdMob interstitial and app-open ads so they are shown with a replaceable
 * FullScreenAdListener. Each show installs a content callback that forwards AdMob's four
 * full-screen events to that listener.
 */
package app.ads.model

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd as GmaAppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd as GmaInterstitialAd

/**
 * The listener is read through the lambda at every event rather than captured once. A listener set
 * after show still hears later events, and a null listener drops them.
 */
private fun callbackOf(listener: () -> FullScreenAdListener?) = object : FullScreenContentCallback() {
    override fun onAdImpression() { listener()?.onAdImpression() }
    override fun onAdDismissedFullScreenContent() { listener()?.onAdDismissed() }
    override fun onAdFailedToShowFullScreenContent(error: AdError) { listener()?.onAdFailedToShow(error) }
    override fun onAdShowedFullScreenContent() { listener()?.onAdShowed() }
}

/** A loaded AdMob interstitial; [listener] hears its full-screen events. */
class InterstitialAd(private val ad: GmaInterstitialAd) {
    var listener: FullScreenAdListener? = null

    fun show(activity: Activity) {
        ad.fullScreenContentCallback = callbackOf { listener }
        ad.show(activity)
    }
}

/** A loaded AdMob app-open ad; [listener] hears its full-screen events. */
class AppOpenAd(private val ad: GmaAppOpenAd) {
    var listener: FullScreenAdListener? = null

    fun show(activity: Activity) {
        ad.fullScreenContentCallback = callbackOf { listener }
        ad.show(activity)
    }
}
