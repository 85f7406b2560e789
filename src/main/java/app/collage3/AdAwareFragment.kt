/*
 * Base fragment for collage editor screens. It shares the activity-scoped CollageViewModel, caches
 * child views by id, and spaces out interstitial ads by time. Remote config supplies both the ad
 * network choice and the timing settings; each is parsed lazily on first use, with defaults on
 * failure. The ad manager is initialized in onViewCreated and released in onDestroy. onResume
 * writes the subclass's toolbar mode into the shared view model, and onDestroyView empties the
 * view cache so views from a destroyed hierarchy are not reused.
 */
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
import data.flow.Result
import kotlinx.coroutines.flow.StateFlow
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.collage.CollageFragment
import com.allelix.foto.collagemaker.ui.feature.collage.CollageViewModel
import com.allelix.foto.collagemaker.ui.widget.SubFeatureView
import com.google.gson.reflect.TypeToken
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfigSource
import json.GsonHelper
import app.adrequests.AdConfig

open class AdAwareFragment(layoutId: Int) : BaseDialogFragment(layoutId) {
    // The public getViewModel() below keeps the JVM name getViewModel for Java callers.
    @get:JvmName("getViewModelLazy")
    private val viewModel by createViewModelLazy(
        CollageViewModel::class,
        { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * Built on first access. An interstitialAdsType of "applovin" selects AppLovin, and anything
     * else, including a null config, selects AdMob.
     */
    @get:JvmName("getAdManagerLazy")
    private val adManager by lazy {
        val adsTypeConfig = (try {
            val json = RemoteConfigSource.getInstance().getString("ads_type_config")
            val type = object : TypeToken<AdsTypeConfig>() {}.type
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

    /**
     * Parsed with the AdConfigStore type token; a null result, whether from an exception or from
     * parsing, becomes a default EditorAdConfig.
     */
    private val adConfig by lazy {
        val config = (try {
            val json = RemoteConfigSource.getInstance().getString("editor_ad_config")
            val type = AdConfigStore().type
            GsonHelper.fromJson(json, type)
        } catch (e: Throwable) {
            // a missing or malformed config falls back to the defaults
            null
        }) as EditorAdConfig?
        config ?: EditorAdConfig()
    }

    protected open fun getToolbarMode() = ToolVisibility.HIDE

    fun getViewModel() = viewModel

    /** The collage screen's view model, shared through the activity. */
    fun collageViewModel(): CollageViewModel = viewModel

    /**
     * Collects a load: a failure goes to [catchFunction], the loaded value to [resultHandler]; the
     * progress dialog follows the loading state.
     */
    @JvmName("observeResultOf")
    fun <T> observeResult(
        flow: StateFlow<Result<T>>,
        catchFunction: (Throwable) -> Unit = {},
        resultHandler: (T) -> Unit
    ) = flow.observeResult({ catchFunction(it ?: IllegalStateException("load failed")) }, resultHandler)

    /** As [observeResult], and [loadingHandler] hears true while loading and false after. */
    @JvmName("observeResultWithLoadingOf")
    fun <T> observeResultWithLoading(
        flow: StateFlow<Result<T>>,
        catchFunction: (Throwable?) -> Unit,
        resultHandler: (T) -> Unit,
        loadingHandler: (Boolean) -> Unit
    ) = flow.observeResultWithLoading(catchFunction, resultHandler, loadingHandler)
    protected fun getAdManager() = adManager

    /**
     * Starts at construction time, so the first ad can show only once a full interval has passed
     * since the fragment was created.
     */
    private var lastAdShownTime = System.currentTimeMillis()

    /**
     * Example with iIntervalMs 30000 and the last ad at t=0: a call at t=20000 runs afterAd at
     * once, while a call at t=31000 stores 31000 and shows the ad, and afterAd runs only when
     * AfterAdAction hears it closed.
     */
    fun showAdThen(afterAd: () -> Unit) {
        val now = System.currentTimeMillis()
        if (now - lastAdShownTime >= adConfig.iIntervalMs) {
            lastAdShownTime = now
            getAdManager().showAd(activity ?: return, true, AfterAdAction(afterAd))
        } else {
            afterAd.invoke()
        }
    }

    protected var cache = mutableMapOf<Int, View>()

    /** The view with this id in the fragment's view, looked up once and then kept. */
    fun findCachedViewById(id: Int): View? {
        cache[id]?.let { return it }
        // Misses are not cached, so an id that is absent, or asked for before the view exists, is
        // looked up again next time.
        val found = view?.findViewById<View>(id) ?: return null
        cache[id] = found
        return found
    }

    fun findSubFeatureView(): SubFeatureView? {
        // Walks up the parent chain to the nearest CollageFragment; the result is null when there
        // is none or when its view is not created.
        var p = parentFragment
        while (p != null && p !is CollageFragment) {
            p = p.parentFragment
        }
        return (p as? CollageFragment)?.view?.findViewById(R.id.flSubFeature)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Reading the lazy property here constructs the manager if it was never used before.
        adManager.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // Each resumed fragment pushes its own mode, so the fragment resumed last decides the
        // shared toolbar state.
        getViewModel().appBarState.value = getToolbarMode()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getAdManager().initialize(activity ?: return, AdConfig())
    }

    open fun clearViewCache() {
        cache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        clearViewCache()
    }

    private class AfterAdAction(private val afterAd: () -> Unit) : AdDismissCallback {
        override fun onAdClosed() {
            afterAd.invoke()
        }
    }
}
