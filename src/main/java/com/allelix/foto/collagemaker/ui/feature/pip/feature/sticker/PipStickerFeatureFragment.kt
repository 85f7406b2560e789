/*
 * Runs a full-screen sticker picker. Construction picks a reward-ad network from remote config.
 * onViewReady initializes ads when an activity is attached, loads sticker packs and wires the
 * refresh and done buttons. Loaded packs fill a ViewPager2 whose tabs are titled by each pack's
 * displayName, and the state view switches between its error and success states. View lookups go
 * through an id-keyed cache that is cleared with the view.
 */
package com.allelix.foto.collagemaker.ui.feature.pip.feature.sticker

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.config.AdsTypeConfig
import app.language.ConfigFetcher
import app.ads2.AdManager
import app.ads2.AdNetwork
import ads.AdSlotAlt
import app.adrequests.AdConfig
import data.flow.createLoadingStateFlow
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.reflect.TypeToken
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.widget.StateNetworkView
import json.GsonHelper
import editor.callbacks.FragmentNav
import pip.LoadStickerPacksSuspend
import pip.PipHiltFragment
import pip.StickerPagerAdapter
import pip.StickerRefreshListener

class PipStickerFeatureFragment : PipHiltFragment(R.layout.fragment_collage_feature_sticker) {

    override fun getThemeStyle(): Int {
        return R.style.FullScreenDialog
    }

    private val viewCache = LinkedHashMap<Int, View>()

    val viewModel: PipStickerFeatureViewModel by viewModels()

    val adsLoader: AdManager

    init {
        // Any exception while fetching or parsing the "ads_type_config" string leaves this null,
        // and a null config ends in ADMOB below.
        var parsedConfig: Any? = null
        try {
            val json = ConfigFetcher.getInstance().getString("ads_type_config")
            val type = object : TypeToken<AdsTypeConfig>() {}.type
            parsedConfig = GsonHelper.fromJson(json, type)
        } catch (e: Throwable) {
        }
        val adsTypeConfig = parsedConfig as AdsTypeConfig?
        val adsType = adsTypeConfig?.rewardAdsType
        // AdMob is used unless the remote config selects AppLovin
        val adNetwork = if (adsType != "admob" && adsType == "applovin") AdNetwork.APPLOVIN else AdNetwork.ADMOB
        // Built in init, so adsLoader exists before any view. AdsAllowedProvider is passed as the
        // function that reports whether ads may be shown.
        adsLoader = AdManager(AdsAllowedProvider, adNetwork, lifecycle)
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        // Initialization is skipped when the fragment has no activity.
        activity?.let { adsLoader.initialize(it, AdConfig()) }

        loadStickerPacks()

        (findCachedView(R.id.stateView) as StateNetworkView).onRefreshListener = StickerRefreshListener(this)

        (findCachedView(R.id.buttonDone) as MaterialButton).setOnClickListener { FragmentNav.navigateUp(this) }
    }

    /**
     * Returns null before the view exists or when no child has the id. Null results are not
     * cached, so a later call tries again. Example: the first lookup of stateView runs
     * findViewById, and later ones read the map.
     */
    fun findCachedView(id: Int): View? {
        var cached = viewCache[id]
        if (cached == null) {
            val root = view ?: return null
            cached = root.findViewById(id) ?: return null
            viewCache[id] = cached
        }
        return cached
    }

    /** Same as [findCachedView], under the name the tab configurator calls. */
    fun findCachedViewById(id: Int): View? = findCachedView(id)

    @SuppressLint("InflateParams")
    fun loadStickerPacks() {
        val stateFlow = createLoadingStateFlow(viewModel, LoadStickerPacksSuspend(viewModel))

        // On error the state view gets 2 and on success it gets 3.
        observeResult(
            stateFlow,
            {
                (findCachedView(R.id.stateView) as StateNetworkView).setNetworkState(2)
            }
        ) { packs ->
                (findCachedView(R.id.stateView) as StateNetworkView).setNetworkState(3)

                (findCachedView(R.id.viewPager) as ViewPager2).adapter = StickerPagerAdapter(
                    this@PipStickerFeatureFragment,
                    packs
                )

                // Tab titles are read from packs by position, so they match the pages of the
                // adapter built from the same list.
                TabLayoutMediator(
                    findCachedView(R.id.tabLayout) as TabLayout,
                    findCachedView(R.id.viewPager) as ViewPager2
                ) { tab, position ->
                    tab.text = packs[position].displayName
                }.also { it.attach() }
        }
    }

    /**
     * Makes the next findCachedView calls query the view again.
     */
    fun clearCachedViews() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    companion object {
        const val DEFAULT_PAGE: Int = 0
    }
}
