package lifecycle

import common.BindingAdapters

/**
 * What covers the app's activities right now: full-screen ads, overlays (e.g. a loading screen
 * before an ad) and dialogs. The consent form waits while any count is positive.
 */
object ActivityLifecycleHelper {
    /** Full-screen ads (interstitial, app open, rewarded) being shown. */
    @JvmStatic
    val fullScreenCount: Int
        get() = BindingAdapters.interstitialShowing + BindingAdapters.appOpenShowing +
            BindingAdapters.rewardedShowCount

    @JvmField
    var overlayCount: Int = 0

    @JvmField
    var dialogCount: Int = 0
}
