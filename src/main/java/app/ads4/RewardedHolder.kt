/*
 * Keeps one MAX rewarded ad per holder, taken once from getInstance and kept in ad. Its load,
 * display and hide are relayed to callback. Both a hide and a display failure lower the shared
 * rewarded show count, drop callback and load again, so a new ad is requested after every show
 * attempt.
 */
package app.ads4

import android.app.Activity
import app.ads2.RewardedCallback
import common.BindingAdapters
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import kotlin.math.max

/**
 * The AppLovin MAX rewarded ad of [InlineAdManager]: [callback] hears the show and the close.
 */
class RewardedHolder(val activity: Activity, val adUnitId: String) {
    var ad: MaxRewardedAd? = null
    var callback: RewardedCallback? = null

    /**
     * Each call sets a new listener object over the same ad. The events read callback from the
     * field when they fire, so a callback set after load still hears them.
     */
    fun load() {
        val current = ad ?: MaxRewardedAd.getInstance(adUnitId, activity).also { ad = it }
        current.setListener(object : MaxRewardedAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                callback?.onAdLoaded()
            }

            override fun onAdDisplayed(ad: MaxAd) {
                callback?.onAdShown()
            }

            override fun onAdHidden(ad: MaxAd) = finish()
            override fun onAdClicked(ad: MaxAd) {}
            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}
            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                // Not watched: no close is reported.
                BindingAdapters.rewardedShowCount = max(0, BindingAdapters.rewardedShowCount - 1)
                callback = null
                load()
            }
            override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {}
        })
        current.loadAd()
    }

    /**
     * As on display failure, the count is floored at zero, so 0 stays 0. Here onAdClosed is told
     * before callback is cleared, so each shown ad reports its close once.
     */
    private fun finish() {
        BindingAdapters.rewardedShowCount = max(0, BindingAdapters.rewardedShowCount - 1)
        callback?.onAdClosed()
        callback = null
        load()
    }
}
