/*
 * Chooses the ad network for banner ads from the ads_type_config Remote Config string, parsed as
 * JSON. Its bannerAdsType field selects APPLOVIN or ADMOB. A parse failure, a missing field or any
 * other value gives ADMOB.
 */
package app.ads5

import app.ads2.AdNetwork
import app.config.AdsTypeConfig
import com.google.gson.reflect.TypeToken
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.sheet.TaskFactory
import json.GsonHelper

class AdmobAdsTypeResolver : TaskFactory<AdNetwork> {
    override fun run(): AdNetwork {
        // runCatching turns any exception thrown while fetching or parsing the config into a null
        // config, so run falls back instead of throwing.
        val config = runCatching {
            GsonHelper.fromJson<AdsTypeConfig>(
                FirebaseRemoteConfig.getInstance().getString("ads_type_config"),
                object : TypeToken<AdsTypeConfig>() {}.type
            )
        }.getOrNull()
        val adNetwork: AdNetwork =
            when (config?.bannerAdsType) {
                "admob" -> {
                    AdNetwork.ADMOB
                }

                "applovin" -> {
                    AdNetwork.APPLOVIN
                }

                else -> {
                    AdNetwork.ADMOB
                }
            }
        return adNetwork
    }
}
