package app.collage3

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import app.ads2.AdDismissCallback
import app.ads2.AdManager
import app.ads2.AdNetwork
import app.config.AdsTypeConfig
import app.dialog2.BaseDialogFragment
import app.editor.config.EditorAdConfig
import app.premium.ToolVisibility
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.collage.CollageFragment
import com.allelix.foto.collagemaker.ui.feature.collage.CollageViewModel
import com.allelix.foto.collagemaker.ui.widget.SubFeatureView
import ads.AdsTypeConfigToken
import ia.RemoteConfigSource
import json.GsonHelper
import qa.AdConstants
import qm.AdConfig

open class AdAwareFragment(layoutId: Int) : BaseDialogFragment(layoutId) {
    private val viewModel by createViewModelLazy(
        CollageViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    private val adManager by lazy {
        val adsTypeConfig = (try {
            val json = RemoteConfigSource.getInstance().getString("ads_type_config")
            val type = AdsTypeConfigToken().b
            GsonHelper.fromJson(json, type)
        } catch (e: Throwable) {
            // a missing or malformed config falls back to the default network
            null
        }) as AdsTypeConfig?
        AdManager(IsOfflineCheck,
            when (adsTypeConfig?.interstitialAdsType) {
                "admob" -> AdNetwork.ADMOB
                "applovin" -> AdNetwork.APPLOVIN
                else -> AdNetwork.ADMOB
            },
            lifecycle)
    }

    private val adConfig by lazy {
        val config = (try {
            val json = RemoteConfigSource.getInstance().getString("editor_ad_config")
            val type = AdConfigStore().b
            GsonHelper.fromJson(json, type)
        } catch (e: Throwable) {
            // a missing or malformed config falls back to the defaults
            null
        }) as EditorAdConfig?
        config ?: EditorAdConfig()
    }

    protected open fun getToolbarMode() = ToolVisibility.HIDE

    protected fun getViewModel() = viewModel
    protected fun getAdManager() = adManager

    private var lastAdShownTime = System.currentTimeMillis()

    fun showAdThen(afterAd: () -> Unit) {
        val now = System.currentTimeMillis()
        if (now - lastAdShownTime >= adConfig.intervalMs) {
            lastAdShownTime = now
            getAdManager().showAd(activity ?: return, true, AfterAdAction(afterAd))
        } else {
            afterAd.invoke()
        }
    }

    protected var cache = mutableMapOf<Int, View>()

    fun findSubFeatureView(): SubFeatureView? {
        var p = parentFragment
        while (p !is CollageFragment) {
            p = p?.parentFragment
        }
        return p.view?.findViewById(R.id.flSubFeature)
    }

    override fun onDestroy() {
        super.onDestroy()

        adManager.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        getViewModel().toolbarMode.value = getToolbarMode()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getAdManager().initialize(activity ?: return, AdConfig().apply { testDeviceHashedIds = AdConstants.testDeviceIds })
    }

    override fun clearViewCache() {
        cache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        clearViewCache()
    }

    private class AfterAdAction(private val afterAd: () -> Unit) : AdDismissCallback {
        override fun onAdDismissed() {
            afterAd.invoke()
        }
    }
}
