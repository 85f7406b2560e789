package core

import app.ads.model.SpamProtectionConfig

/**
 * Process-wide ad SDK state shared by every ads.AdManager: whether the SDKs were initialised,
 * test mode (sample ad units), the show limits, and the refresh and consent sources.
 */
object AdsSdk {
    @JvmField
    var isInitialized: Boolean = false

    @JvmField
    var isTestMode: Boolean = false

    @JvmField
    var adConfig: SpamProtectionConfig = SpamProtectionConfig()

    @JvmField
    var nativeRefresher: NativeRefresher? = null

    @JvmField
    var adSdkConfig: AdSdkConfig? = null
}
