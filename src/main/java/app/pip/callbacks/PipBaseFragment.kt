/*
 * Base dialog fragment for PIP screens: it shares the activity-scoped PipViewModel, builds an
 * AdManager whose network comes from remote config, and runs actions behind an interstitial once
 * enough time has passed since the last one. onViewCreated initializes the ad manager with the
 * editor PIP native placement, onDestroy releases it, and onResume pushes the subclass's toolbar
 * mode into the view model.
 */
package app.pip.callbacks

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.adrequests.AdConfig
import adunit.AdPlacement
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
import com.allelix.foto.collagemaker.ui.feature.pip.PipFragment
import com.allelix.foto.collagemaker.ui.feature.pip.PipViewModel
import com.allelix.foto.collagemaker.ui.widget.SubFeatureView
import json.GsonHelper

open class PipBaseFragment(layoutId: Int) : BaseDialogFragment(layoutId) {


    val pipViewModel: PipViewModel by activityViewModels()

    /**
     * Built on first access; if the config string is missing or fails to parse, adsType is null.
     */
    val presenter: AdManager by lazy {
        val adsType = runCatching {
            GsonHelper.fromJson<AdsTypeConfig>(
                ConfigFetcher.getInstance().getString("ads_type_config"),
                object : TypeToken<AdsTypeConfig>() {}.type
            )
        }.getOrNull()?.interstitialAdsType
        // Only the exact value "applovin" selects APPLOVIN; anything else, including null, gives
        // ADMOB.
        val network =
            if (adsType != "admob" && adsType == "applovin") AdNetwork.APPLOVIN else AdNetwork.ADMOB
        AdManager(
            NetworkUnavailableCheck,
            network,
            lifecycle,
        )
    }

    /**
     * Starts at construction, so the first ad can only show after a full interval has passed.
     */
    private var lastAdTime = System.currentTimeMillis()

    private val adConfig: EditorAdConfig by lazy(
        EditorAdConfigLoader,
    )

    fun showAdThenRun(action: () -> Unit) {
        val currentTime = System.currentTimeMillis()
        // Example: with iIntervalMs 60000 and the last ad 45000 ms ago, the action runs at once
        // with no ad.
        if (currentTime - lastAdTime >= adConfig.iIntervalMs) {
            lastAdTime = currentTime
            // With no activity the method returns without running the action; otherwise the action
            // runs from onAdClosed.
            presenter.showAd(activity ?: return, true, AdFinishedCallback(action))
        } else {
            action()
        }
    }

    /** Same as [showAdThenRun], under the name the click dispatchers call. */
    fun showAdThen(action: () -> Unit) = showAdThenRun(action)

    class AdFinishedCallback(private val action: () -> Unit) : AdDismissCallback {
        override fun onAdClosed() {
            action()
        }
    }

    /**
     * Subclasses override this to pick the toolbar state set on each resume; the default hides it.
     */
    open val toolbarMode: ToolVisibility
        get() = ToolVisibility.HIDE


    override fun onResume() {
        super.onResume()
        pipViewModel.toolbarMode.value = toolbarMode
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.initialize(
            activity ?: return,
            AdConfig().apply { setPlacement(AdPlacement.EDITOR_PIP_NATIVE) }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    /**
     * Falls back to a default EditorAdConfig when the key is missing or the JSON fails to parse.
     */
    object EditorAdConfigLoader : () -> EditorAdConfig {
        override fun invoke(): EditorAdConfig {
            return runCatching  {
                val json = ConfigFetcher.getInstance().getString("editor_ad_config")
                GsonHelper.fromJson<EditorAdConfig>(json, object : TypeToken<EditorAdConfig>() {}.type)
            }.getOrNull() ?: EditorAdConfig()
        }
    }

    fun findSubFeatureView(): SubFeatureView? {
        // Walk up the parent chain until the hosting PipFragment is reached
        var pipFrag = parentFragment
        // Null when no PipFragment is found up the chain or it has no view.
        while (pipFrag != null && pipFrag !is PipFragment) {
            pipFrag = pipFrag.parentFragment
        }
        val pipFragment = pipFrag as? PipFragment
        return pipFragment?.view?.findViewById<SubFeatureView>(R.id.flSubFeature)
    }
}
