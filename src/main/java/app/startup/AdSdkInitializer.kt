package app.startup

import android.content.Context
import android.os.RemoteException
import app.ads2.AdNetwork
import com.applovin.sdk.AppLovinSdk
import java.util.ArrayList
import q5.n_2
import w5.o2_2
import w5.p2_2
import w5.q2_2
import w5.r2_2
import w5.r_2
import w6.c20
import w6.et
import w6.k20
import w6.qj_2
import w6.zk_2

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
                    val settingManager = r2_2.b()
                    // Initialization is started only once
                    var startInitialization = false
                    // Only the caller that finds both c and d false sets c and runs the setup
                    // below. Every later call skips it.
                    synchronized(settingManager.a) {
                        if (!settingManager.c && !settingManager.d) {
                            settingManager.c = true
                            startInitialization = true
                        }
                    }
                    if (startInitialization) {
                        // Setup holds lock e, the same lock that guards g further down.
                        synchronized(settingManager.e) {
                            try {
                                settingManager.a(context)
                                settingManager.f.G3(q2_2(settingManager))
                                settingManager.f.k4(et())
                            } catch (e: RemoteException) {
                                k20.h("MobileAdsSettingManager initialization failed", e)
                            }
                            qj_2.a(context)
                            // Both branches need the L8 setting. The first match wins; otherwise d
                            // runs on the calling thread.
                            if (zk_2.a.e() as Boolean && r_2.d.c.a(qj_2.L8) as Boolean) {
                                k20.b("Initializing on bg thread")
                                c20.a.execute(o2_2(settingManager, context))
                            } else if (zk_2.b.e() as Boolean && r_2.d.c.a(qj_2.L8) as Boolean) {
                                c20.b.execute(p2_2(settingManager, context))
                            } else {
                                k20.b("Initializing on calling thread")
                                settingManager.d(context)
                            }
                        }
                    }

                    // Keywords are applied on every call, even when setup was skipped. A null list
                    // gives an empty configuration.
                    val keywordList = ArrayList<String>()

                    keywordList.clear()
                    if (keywords != null) {
                        keywordList.addAll(keywords)
                    }

                    val requestConfiguration = n_2(keywordList)
                    val mobileAds = r2_2.b()
                    synchronized(mobileAds.e) {
                        mobileAds.g = requestConfiguration
                    }
                }
                AdNetwork.APPLOVIN -> {
                    // This call only turns verbose logging on, never off.
                    AppLovinSdk.initializeSdk(context)
                    if (verboseLogging) {
                        AppLovinSdk.getInstance(context).getSettings().setVerboseLogging(true)
                    }
                }
                else -> {}
            }
        }
        // Set once every network is handled, even when the list is empty or nothing was
        // initialized.
        AdController.consentUpdated = true
    }
}
