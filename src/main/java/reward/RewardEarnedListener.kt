package reward

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import controller.RewardedAdController

/** Marks the reward of the shown rewarded ad as earned. */
class RewardEarnedListener(private val controller: RewardedAdController) : OnUserEarnedRewardListener {
    override fun onUserEarnedReward(reward: RewardItem) {
        controller.rewardEarned = true
    }
}
