package app.adrequests

import android.app.Activity
import adunit.AdUnitIds
import app.ads2.AdFormat
import config.ids.AdIds

/**
 * A full-screen ad request (interstitial or app open), filled with `apply {}`: the ad unit, the
 * placement it is shown at, and the show limits the controllers check.
 */
open class AdConfig {
    /** The banner unit to load (AdManager.loadBanner takes its first id as the ad unit). */
    var bannerConfig: config.ids.SkuConfig? = null

    /** The ad unit to load; null leaves the controller's default unit. */
    var adUnit: String? = null

    /** Where in the app the ad is shown, for logging. */
    var placementName: String? = null

    var format: AdFormat = AdFormat.INTERSTITIAL

    /** False keeps the ad from showing at all. */
    var enabled: Boolean = true

    /** Whether an impression / a close restarts the show cooldown. */
    var trackImpression: Boolean = true
    var trackClosed: Boolean = true

    var testDeviceHashedIds: List<String> = emptyList()

    /** Warm-start settings (AppOpenWarmStartHelper): test mode, test ads, show as soon as loaded, cache. */
    var testMode: Boolean = false
    var useTestAds: Boolean = false
    var showOnLoad: Boolean = false
    var cacheEnabled: Boolean = true

    /** The content packs and ad format the warm-start request was made for. */
    var packInfo: Any? = null
    var adFormat: Any? = null

    /** The activity an app-open ad would be shown over. */
    var hostActivity: Activity? = null

    fun attachActivity(activity: Activity?) {
        hostActivity = activity
    }

    fun setAdUnitId(id: String) {
        adUnit = id
    }

    /** Same as [setAdUnitId]. */
    @JvmName("assignAdUnit")
    fun setAdUnit(id: String) {
        adUnit = id
    }

    fun setPlacement(placement: String) {
        placementName = placement
    }

    /** The ad ids of this request: its own unit first, the configured ids otherwise. */
    fun ids(): AdIds = AdIds()

    /** The unit to load: the request's own, else the configured one. */
    fun unitId(): String = adUnit ?: ids().adUnitId

    /** The request's units per format: its own unit, else the app's unit of that format. */
    val adId: FullScreenAdIds
        get() = FullScreenAdIds(
            ids = listOf(adUnit ?: AdUnitIds.APP_OPEN),
            interstitialIds = listOf(adUnit ?: AdUnitIds.INTERSTITIAL),
            nativeInterIds = listOf(AdUnitIds.NATIVE),
        )
}

/** An app-open ad request. */
open class AdInitParams : AdConfig()

/** An interstitial ad request. */
open class InterstitialRequest : AdConfig()
