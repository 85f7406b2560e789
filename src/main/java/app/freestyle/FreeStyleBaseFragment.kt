package app.freestyle

import app.adrequests.AdConfig
import adunit.AdUnitIds
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.ads2.AdDismissCallback
import app.ads2.AdManager
import app.ads2.AdNetwork
import app.config.AdsTypeConfig
import app.dialog2.BaseDialogFragment
import app.editor.config.EditorAdConfig
import app.language.ConfigFetcher
import app.premium.ToolVisibility
import com.google.gson.reflect.TypeToken
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.free_style.FreeStyleFragment
import com.allelix.foto.collagemaker.ui.feature.free_style.FreeStyleViewModel
import com.allelix.foto.collagemaker.ui.widget.SubFeatureView
import json.GsonHelper

/**
 * Base fragment for FreeStyle screens — shares the activity's FreeStyleViewModel, shows ads and sets the toolbar state.
 */
open class FreeStyleBaseFragment(contentLayoutId: Int) : BaseDialogFragment(contentLayoutId) {

    val freeStyleViewModel: FreeStyleViewModel by activityViewModels()

    // The ad network comes from the remote "ads_type_config": AdMob unless it names AppLovin.
    protected val adManager: AdManager by lazy {
        // Any failure fetching or parsing the config gives null, which falls through to AdMob.
        val adsTypeConfig: Any? = try {
            val json = ConfigFetcher.getInstance().getString("ads_type_config")
            val type = object : TypeToken<AdsTypeConfig>() {}.type
            GsonHelper.fromJson(json, type)
        } catch (e: Throwable) {
            null
        }
        AdManager(
            canShowAds = AdsDisabledCheck,
            adNetworkType = when (
                (adsTypeConfig as AdsTypeConfig?)?.interstitialAdsType
            ) {
                "admob"    -> AdNetwork.ADMOB
                "applovin" -> AdNetwork.APPLOVIN
                else       -> AdNetwork.ADMOB
            },
            owner = lifecycle
        )
    }

    // Falls back to the default EditorAdConfig when the remote value is missing or unreadable.
    private val adConfig: EditorAdConfig by lazy {
        val config: Any? = try {
            val json = ConfigFetcher.getInstance().getString("editor_ad_config")
            // AdConfigHolder gives Gson the EditorAdConfig type.
            val type = AdConfigHolder().type
            GsonHelper.fromJson(json, type)
        } catch (e: Throwable) {
            null
        }
        (config as EditorAdConfig?) ?: EditorAdConfig()
    }

    /**
     * This starts at construction, so no ad shows until one full interval after the fragment is
     * created.
     */
    private var lastAdTime: Long = System.currentTimeMillis()

    /**
     * Shows an ad if at least [EditorAdConfig.intervalMs] has passed since the last one and
     * runs [action] when it is dismissed; otherwise runs [action] right away.
     */
    fun showAdThen(action: () -> Unit) {
        val now = System.currentTimeMillis()
        // With intervalMs at 30000 and the last ad 10 s ago, the action runs at once with no ad.
        if (now - lastAdTime < adConfig.iIntervalMs) {
            action()
            return
        }
        lastAdTime = now
        // With no activity attached, this returns without showing an ad or running the action,
        // after lastAdTime has already moved.
        adManager.showAd(activity ?: return, true, object : AdDismissCallback {
            override fun onAdClosed() = action()
        })
    }

    fun findSubFeatureView(): SubFeatureView? {
        // Walk up the parent fragments to the enclosing FreeStyleFragment.
        var parent = parentFragment
        // The fragment must be nested under a FreeStyleFragment.
        while (parent != null && parent !is FreeStyleFragment) {
            parent = parent.parentFragment
        }
        return (parent as? FreeStyleFragment)?.view?.findViewById(R.id.flSubFeature)
    }

    override fun onDestroy() {
        super.onDestroy()
        adManager.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Banner set-up is skipped when the fragment has no activity.
        val manager = adManager
        val activity = activity ?: return
        val bannerConfig = AdConfig()
        bannerConfig.setAdUnitId(AdUnitIds.banner)
        manager.initialize(activity, bannerConfig)
    }

    override fun onResume() {
        super.onResume()
        // Each resume pushes this screen's toolbar state into the view model shared with the
        // activity.
        freeStyleViewModel.loadingData.value = toolbarState
    }

    /** Toolbar state applied when the screen resumes. */
    open val toolbarState: ToolVisibility
        get() = ToolVisibility.HIDE
}
