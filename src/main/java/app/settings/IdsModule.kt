package app.settings

import config.ids.AdIds
import config.ids.FingerprintKeys
import config.ids.SkuConfig
import config.ids.SkuList

/**
 * Ad and product id bundles the component provides (the editor's banner, collapsible banner,
 * rewarded, interstitial and native ids). Placeholder ids: the ad SDKs are stand-ins.
 */
object IdsModule {
    @JvmField
    var fingerprintKeys: FingerprintKeys? = FingerprintKeys(listOf("banner_editor"))

    @JvmField
    var collapsibleKeys: FingerprintKeys? = FingerprintKeys(listOf("collapsible_banner_editor"))

    @JvmField
    var adIds: AdIds? = AdIds()

    @JvmField
    var skuConfig: SkuConfig? = SkuConfig(listOf("interstitial_editor"), emptyList(), "interstitial_editor")

    @JvmField
    var skuList: SkuList? = SkuList(listOf("native_editor"))
}
