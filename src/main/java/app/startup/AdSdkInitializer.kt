/*
 * Initializes each listed ad SDK in list order and then sets AdController.consentUpdated, even
 * when the list is empty; networks other than AdMob and AppLovin are skipped.
 */
package app.startup

import android.content.Context
import app.ads2.AdNetwork
import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import java.util.ArrayList

class AdSdkInitializer(
    private val networks: List<AdNetwork>,
    private val context: Context,
    private val keywords: List<String>?,
    private val verboseLogging: Boolean
) : Function0<Unit> {

    override fun invoke() {
        for (network in networks) {
            when (network) {
                AdNetwork.ADMOB -> {
                    // MobileAds starts its setup only once; later calls return at once.
                    MobileAds.initialize(context)

                    // The keywords, or an empty list when they are null, are passed to MobileAds
                    // as test device ids.
                    val keywordList = ArrayList<String>()

                    keywordList.clear()
                    if (keywords != null) {
                        keywordList.addAll(keywords)
                    }

                    val requestConfiguration = RequestConfiguration.Builder().setTestDeviceIds(keywordList).build()
                    MobileAds.setRequestConfiguration(requestConfiguration)
                }
                AdNetwork.APPLOVIN -> {
                    AppLovinSdk.initializeSdk(context)
                    // When the flag is false, the SDK's logging setting is left unchanged.
                    if (verboseLogging) {
                        AppLovinSdk.getInstance(context).getSettings().setVerboseLogging(true)
                    }
                }
                else -> {}
            }
        }
        // Set after the loop, once each network's initialize call has returned.
        AdController.consentUpdated = true
    }
}
