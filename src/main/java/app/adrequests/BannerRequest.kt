package app.adrequests

import android.app.Activity
import app.ads2.AdStyle
import app.ads2.ColorScheme
import app.ads2.AdSlotListener
import config.ids.AdIds
import config.ids.SkuList

/**
 * A banner request, filled with `apply {}`: the ad unit, the banner type (1 banner, 2 medium
 * rectangle, 3 collapsible, 4 bottom banner ...), its look, and for collapsible banners the host
 * activity.
 */
open class BannerRequest {
    /** The ad unit to load; null leaves the configured one. */
    var bannerUnit: String? = null
    var type: Int = 1
    var placementName: String? = null
    var style: AdStyle? = null
    var colorScheme: ColorScheme = ColorScheme.DEFAULT
    var width: Int = 0
    var height: Int = 0
    var activity: Activity? = null

    /** The banner size asked for; null leaves the slot's own size. */
    var size: com.google.android.gms.ads.AdSize? = null

    /** Whether the banner may collapse (collapsible banners). */
    var collapsible: Boolean = false

    /** Remote-config key that may override the ids and type. */
    var configKey: String? = null

    fun setAdUnit(id: String) {
        bannerUnit = id
    }

    fun setAdUnitId(id: String) {
        bannerUnit = id
    }

    fun ids(): AdIds = AdIds()

    /** Where the banner sits; collapsible positions need [hostActivity]. */
    var position: BannerPosition = BannerPosition.NORMAL

    /** Same as [activity]. */
    var hostActivity: Activity?
        get() = activity
        set(value) { activity = value }

    /** Same as [configKey]. */
    var remoteConfigKey: String?
        get() = configKey
        set(value) { configKey = value }

    /** Told when a collapsible banner collapses or expands. */
    var bannerCallback: AdSlotListener? = null

    /** The banner's units: its own unit, else the app's banner unit. */
    val adId: SkuList
        get() = SkuList(listOf(bannerUnit ?: adunit.AdUnitIds.BANNER))

    /** The unit to load: the request's own, else the configured one. */
    fun unitId(): String = bannerUnit ?: ids().adUnitId

    /** The type as the banner views take it, 1-based: 1 banner, 2 medium rectangle, 3 and 4 banner. */
    fun bannerType(): BannerType = BannerType.values().getOrElse(type - 1) { BannerType.BANNER }

    enum class BannerType { BANNER, MEDIUM_RECTANGLE, COLLAPSIBLE, BOTTOM }
}

/** A banner request for a banner placed in a screen's layout. */
open class BannerSpec : BannerRequest() {
    /** Keywords and fingerprint ids of the slot (set by the DI component for the editor banners). */
    var keys: config.ids.FingerprintKeys? = null
}

/** A collapsible banner request; it needs [activity]. */
open class CollapsibleBannerRequest : BannerSpec()
