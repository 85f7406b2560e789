package controller

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import state.AdState

/**
 * Full-screen events of a shown rewarded ad: the show is counted, and on close the caller hears
 * onAdClosed only when the reward was earned; a new ad is loaded either way.
 */
class RewardedContentCallback(
    private val controller: RewardedAdController,
    private val activity: Activity,
) : FullScreenContentCallback() {

    override fun onAdShowedFullScreenContent() {
        controller.callback?.onAdShown()
    }

    override fun onAdDismissedFullScreenContent() {
        finish(controller.rewardEarned)
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        finish(false)
    }

    private fun finish(earned: Boolean) {
        AdState.rewardedShowingCount = (AdState.rewardedShowingCount - 1).coerceAtLeast(0)
        controller.rewardedAd = null
        controller.rewardEarned = false
        if (earned) controller.callback?.onAdClosed()
        controller.load(activity)
    }
}
