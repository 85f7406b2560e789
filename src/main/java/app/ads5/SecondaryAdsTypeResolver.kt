/*
 * Chooses the ad network for reward ads by parsing the ads_type_config Remote Config JSON with the
 * type from an AdSlotAlt instance and matching rewardAdsType. Failure, null or any unmatched value
 * yields ADMOB.
 */
package app.ads5

import ads.AdSlotAlt
import app.ads2.AdNetwork
import app.config.AdsTypeConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.sheet.TaskFactory
import json.GsonHelper

class SecondaryAdsTypeResolver : TaskFactory<AdNetwork> {
    override fun run(): AdNetwork {
        val config = runCatching {
            GsonHelper.fromJson<AdsTypeConfig>(
                FirebaseRemoteConfig.getInstance().getString("ads_type_config"),
                AdSlotAlt().type
            )
        }.getOrNull()
        val adNetwork: AdNetwork =
            when (config?.rewardAdsType) {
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
