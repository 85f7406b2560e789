package app.ads2

/**
 * Rewarded ad progress. Only the close is always told; a rewarded ad that never fills is closed
 * without being loaded or shown.
 */
interface RewardedCallback {
    fun onAdLoaded() {}
    fun onAdShown() {}
    /** The user earned the reward of the shown ad. */
    fun onRewarded() {}
    fun onAdClosed()
}
