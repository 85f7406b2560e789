/*
 * Base fragment that shows a full-screen ad through a lazily built AdManager and logs a
 * screen-view analytics event on each resume. The manager's ad network comes from remote config.
 * It is built on first access, initialized with the ad unit id when the view is created, asked for
 * an ad by showAdThen and torn down in onDestroy. Subclasses only supply screenName.
 */
package app.ads

import app.adrequests.AdConfig
import adunit.AdUnitIds
import android.os.Bundle
import android.view.View
import app.ads2.AdDismissCallback
import app.ads2.AdManager
import app.ads2.AdNetwork
import app.config.AdsTypeConfig
import app.dialog2.BaseFragment
import app.editor.config.EditorAdConfig
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.reflect.TypeToken
import json.GsonHelper

abstract class AdFragment(layoutId: Int) : BaseFragment(layoutId) {
    private val adManager by lazy {
        // Any failure reading or parsing the remote JSON yields null, which falls through to AdMob
        // below; only the exact value "applovin" selects AppLovin.
        val adsTypeConfig: AdsTypeConfig? = try {
            val json = FirebaseRemoteConfig.getInstance().getString("ads_type_config")
            GsonHelper.fromJson(json, object : TypeToken<AdsTypeConfig>() {}.type)
        } catch (e: Throwable) {
            null
        }
        AdManager(
            canShowAds = PremiumCheck,
            adNetworkType = when (adsTypeConfig?.interstitialAdsType) {
                "admob" -> AdNetwork.ADMOB
                "applovin" -> AdNetwork.APPLOVIN
                else -> AdNetwork.ADMOB
            },
            owner = lifecycle
        )
    }

    private val editorAdConfig by lazy {
        val config: EditorAdConfig? = try {
            val json = FirebaseRemoteConfig.getInstance().getString("editor_ad_config")
            GsonHelper.fromJson(json, ContentFragment().type)
        } catch (e: Throwable) {
            null
        }
        // A missing or unparsable editor_ad_config gives a default EditorAdConfig, so this value
        // is never null.
        config ?: EditorAdConfig()
    }

    init {
        System.currentTimeMillis()
    }

    protected abstract val screenName: String

    fun showAdThen(onDone: () -> Unit) {
        // PremiumCheck is false once the purchase is made, so paying users get onDone at once with
        // no ad.
        if (!PremiumCheck()) return onDone()
        val manager = adManager
        // With no host activity the method returns without ever calling onDone.
        val hostActivity = activity ?: return
        manager.showAd(hostActivity, true, object : AdDismissCallback {
            override fun onAdClosed() {
                onDone()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading adManager here builds it if nothing touched it before.
        adManager.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // No event is logged while the fragment has no context; screenName fills both the name and
        // class parameters.
        context?.let { ctx ->
            FirebaseAnalytics.getInstance(ctx).logEvent(
                FirebaseAnalytics.Event.SCREEN_VIEW,
                Bundle().apply {
                    putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
                    putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenName)
                }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val manager = adManager
        val hostActivity = activity ?: return
        val adConfig = AdConfig()
        adConfig.setAdUnitId(AdUnitIds.adUnitId)
        manager.initialize(hostActivity, adConfig)
    }

    private val savedViews = mutableMapOf<Int, View>()

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    open fun clearViewCache() {
        savedViews.clear()
    }

}
