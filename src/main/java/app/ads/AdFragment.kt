package app.ads

import adrequest.AdConfig
import adstype.AdsTypeConfigToken
import adunits.AdUnitIds
import android.os.Bundle
import android.view.View
import app.ads2.AdDismissCallback
import app.ads2.AdManager
import app.ads2.AdNetwork
import app.config.AdsTypeConfig
import app.editor.config.EditorAdConfig
import app.language.ConfigFetcher
import com.google.firebase.analytics.FirebaseAnalytics
import json.GsonHelper
import remote.RemoteConfig

abstract class AdFragment(layoutId: Int) : BaseFragment(layoutId) {
    /**
     * Built on first use. A missing or unparsable ads_type_config, or an unknown
     * interstitialAdsType, falls back to AdMob.
     */
    private val adManager by lazy {
        val adsTypeConfig: AdsTypeConfig? = try {
            val json = RemoteConfig.getInstance().getString("ads_type_config")
            GsonHelper.fromJson(json, AdsTypeConfigToken().type)
        } catch (e: Throwable) {
            null
        }
        AdManager(
            premiumChecker = PremiumCheck,
            adProvider = when (adsTypeConfig?.interstitialAdsType) {
                "admob" -> AdNetwork.ADMOB
                "applovin" -> AdNetwork.APPLOVIN
                else -> AdNetwork.ADMOB
            },
            lifecycle = lifecycle
        )
    }

    /**
     * A read or parse failure, or a null result, gives a default EditorAdConfig, so this value is
     * never null.
     */
    private val editorAdConfig by lazy {
        val config: EditorAdConfig? = try {
            val json = RemoteConfig.getInstance().getString("editor_ad_config")
            GsonHelper.fromJson(json, ContentFragment().type)
        } catch (e: Throwable) {
            null
        }
        config ?: EditorAdConfig()
    }

    init {
        System.currentTimeMillis()
    }

    protected abstract val screenName: String

    fun showAdThen(onDone: () -> Unit) {
        // With ads disabled, onDone runs at once. With no host activity, neither the ad nor onDone
        // runs.
        if (!ConfigFetcher.isAdsEnabled()) return onDone()
        val manager = adManager
        val hostActivity = activity ?: return
        manager.showAd(hostActivity, isSave = true, onDismiss = object : AdDismissCallback {
            override fun onDismiss() {
                onDone()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading the lazy adManager here creates it if nothing used it before.
        adManager.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        context?.let { ctx ->
            FirebaseAnalytics.getInstance(ctx).logEvent(
                FirebaseAnalytics.Event.SCREEN_VIEW,
                Bundle().apply {
                    // The same name is logged as both screen name and screen class.
                    putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
                    putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenName)
                }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val manager = adManager
        // The ad is preloaded once the view exists. This is skipped when the fragment has no
        // activity.
        val hostActivity = activity ?: return
        val adConfig = AdConfig()
        adConfig.setAdUnit(AdUnitIds.adUnitId)
        manager.loadAd(hostActivity, adConfig)
    }

    /**
     * Cleared in onDestroyView so that no views from a destroyed hierarchy are kept.
     */
    private val savedViews = mutableMapOf<Int, View>()

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun clearViewCache() {
        savedViews.clear()
    }

}
