package app.adrequests

import adunit.AdUnitIds
import config.ids.SkuList

/** The ad units of a full-screen request, per format. */
class FullScreenAdIds(
    val ids: List<String>,
    val interstitialIds: List<String>,
    val nativeInterIds: List<String>,
)

/** Where a banner sits and how it behaves; the order matches the banner views' 1-based types. */
enum class BannerPosition { NORMAL, MREC, COLLAPSIBLE_TOP, COLLAPSIBLE_BOTTOM }

/** A native ad slot request: its ad units, template type, label text and auto refresh. */
open class NativeSpec {
    var adId: SkuList = SkuList(listOf(AdUnitIds.NATIVE))
    var adType: Int = 1
    var text: String? = null
    var autoRefresh: Boolean = false
}
