package app.ads.model

import com.google.android.gms.ads.AdError

/** Events of a shown full-screen ad; every one is optional. */
open class FullScreenAdListener {
    open fun onAdImpression() {}
    open fun onAdDismissed() {}
    open fun onAdFailedToShow(error: AdError) {}
    open fun onAdShowed() {}
}
