package state

import app.ads2.AdDismissCallback

/**
 * What full-screen ad activity is going on: interstitials / rewarded ads showing, shows being
 * deferred (their one pending callback), and the loading dialog before an interstitial.
 */
object AdState {
    @JvmField
    var showingCount: Int = 0

    @JvmField
    var rewardedShowingCount: Int = 0

    @JvmField
    var deferCount: Int = 0

    @JvmField
    var deferredCallback: AdDismissCallback? = null

    @JvmField
    var isLoadingDialogShowing: Boolean = false
}
