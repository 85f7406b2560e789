/*
 * Holds at most one loaded AdMob rewarded ad for a single unit and loads it on demand. load passes
 * the application context to RewardedAd.load, stores the ad and tells callback once it arrives.
 * RewardedContentCallback clears rewardedAd and rewardEarned after a show and then calls load
 * again.
 */
package controller

import android.content.Context
import app.ads2.RewardedCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/**
 * AdMob rewarded ad of one unit. [callback] hears the close only after the reward was earned.
 */
class RewardedAdController(val adUnitId: String) {
    var rewardedAd: RewardedAd? = null
    @JvmField
    var callback: RewardedCallback? = null
    var rewardEarned = false
    val adUnitIndex: Int = 0
    private var loading = false

    fun isAdAvailable(): Boolean = rewardedAd != null

    fun load(context: Context) {
        // A call while a request is in flight, or while an unused ad is held, does nothing.
        if (loading || rewardedAd != null) return
        loading = true
        RewardedAd.load(context.applicationContext, adUnitId, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                loading = false
                rewardedAd = ad
                callback?.onAdLoaded()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                // Clearing the flag lets a later load retry; callback hears nothing of the
                // failure.
                loading = false
            }
        })
    }
}
