/*
 * Declares the ad calls a screen makes. Native and banner slots are added against a root view and
 * then addressed by the index the add call returns. Interstitial, app-open and rewarded ads each
 * have a load call, a readiness check and a show call.
 */
package api

import android.app.Activity
import android.content.Context
import android.view.View
import app.adrequests.AdConfig
import app.adrequests.AdInitParams
import app.adrequests.BannerSpec
import app.adrequests.NativeSpec
import app.ads2.AdDismissCallback
import app.ads2.AdEvent
import app.ads2.AdSlotListener
import app.ads2.RewardedCallback
import config.ids.AdIds

/**
 * The screen-level ad facade of ads.AdManager: native and banner slots, interstitial, app-open
 * and rewarded ads. Slot methods take the index the add call returned.
 */
interface AdController {
    fun setNativeClickListener(slotId: Int, adEvent: AdEvent)
    fun addNativeAd(rootView: View, config: NativeSpec): Int
    fun removeNative()
    fun loadInterstitial(context: Context, request: AdConfig)
    fun setBannerStateListener(slotId: Int, state: AdSlotListener)
    fun showInterstitial(activity: Activity, isFromWork: Boolean, callback: AdDismissCallback)
    fun showRewarded(activity: Activity, callback: RewardedCallback)
    /**
     * The returned index is the slotId that loadBanner and setBannerStateListener take.
     */
    fun addBannerAd(rootView: View, config: BannerSpec): Int
    fun loadBanner(slotId: Int)
    fun loadAppOpen(context: Context, request: AdInitParams)
    fun canShowAppOpen(isFromWork: Boolean): Boolean
    fun loadRewarded(activity: Activity, adId: AdIds)
    fun removeBanner()
    fun showAppOpen(activity: Activity, callback: AdDismissCallback)
    /**
     * isFromWork is the same flag that showInterstitial receives.
     */
    fun canShowInterstitial(isFromWork: Boolean): Boolean
    fun isRewardedReady(): Boolean
    fun onDestroy()
}
