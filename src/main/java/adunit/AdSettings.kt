package adunit

import javax.inject.Provider

/**
 * Remote-config keys of the ad settings; `.get()` gives the key a banner request reads its
 * settings under.
 */
object AdSettings {
    @JvmField
    val bannerConfig: Provider<String> = Provider { "banner_config" }
}
