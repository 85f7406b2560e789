/*
 * Holds process-wide ad state that the startup classes set and read, and loads native ads or shows
 * an ad before running a callback.
 */
package app.startup

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import ads.AdManager
import ads.consent.NetworkConnectivityMonitor
import app.config.OfflinePreventionConfig
import app.adstyle.BannerStyle
import controller.NativeAdController
import config.ids.SkuList
import dialog.AdHelper
import go.app.sdk.helper.AppOpenWarmStartHelper
import ads.consent.ConsentManager

object AdController {

    var initialized: Boolean = false

    var adLoading: Boolean = false
    var adsEnabled: Boolean = false
    var showingAd: Boolean = false
    var consentRequired: Boolean = false
    var consentUpdated: Boolean = false

    @SuppressLint("StaticFieldLeak")
    var consentHelper: NetworkConnectivityMonitor? = null
    var consentInfo: ConsentManager? = null

    var warmStartHelper: AppOpenWarmStartHelper? = null
    var adManager: OfflinePreventionConfig? = null

    var adConfig: BannerStyle = BannerStyle.DEFAULT

    fun loadNativeAd(context: Context, adId: SkuList) {
        // A native ad is created and loaded only when none is cached under this id's key;
        // putIfAbsent keeps any entry stored meanwhile.
        val (key, adUnitIds) = AdManager.buildAdUnitIds(adId)
        val map = AdManager.nativeAds
        val ad = map[key]

        if (ad == null) {
            val newAd = NativeAdController(adUnitIds)
            newAd.load(context, null, null)
            map.putIfAbsent(key, newAd)
        }

        // An ad cached under this key is loaded again on every call, whatever the id.
        val ad1 = map["floor_native_key"]
        if (ad1 != null) {
            ad1.load(context, null, null)
        }
    }

    fun showAdOrRun(activity: Activity?, canShowAd: Function0<Boolean>, callback: Function0<Unit>) {
        if (activity != null && AdHelper.showOfflineAd(activity, true, canShowAd, callback)) {
            return
        }
        // Reached when there is no activity or showOfflineAd returns false; otherwise the callback
        // is left to showOfflineAd.
        callback.invoke()
    }
}
