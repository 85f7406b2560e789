/*
 * Chooses the ad network for interstitial ads by parsing the ads_type_config Remote Config JSON
 * with the type taken from an AdSlotBase instance. It then matches the interstitialAdsType field.
 * An exception during parsing gives a null config, which, like an unknown value, ends in ADMOB.
 */
package app.ads5

import ads.AdSlotBase
import app.ads2.AdNetwork
import app.config.AdsTypeConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.sheet.TaskFactory
import json.GsonHelper

class BackupAdsTypeResolver : TaskFactory<AdNetwork> {
    override fun run(): AdNetwork {
        val config = runCatching {
            GsonHelper.fromJson<AdsTypeConfig>(
                FirebaseRemoteConfig.getInstance().getString("ads_type_config"),
                AdSlotBase().type
            )
        }.getOrNull()
        // Only the exact strings "admob" and "applovin" are matched, case included.
        val adNetwork: AdNetwork =
            when (config?.interstitialAdsType) {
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
