/*
 * Shows pip layouts grouped by category in a tabbed ViewPager2 and writes the picked layout into
 * the shared pipViewModel. loadLayouts fetches the categories for the current image count and
 * selected layout. On failure it switches the state view, whose refresh listener retries the load.
 * On each page change, that tab's inner list highlights the layout already selected. An AdManager
 * is built with a premium-purchase check and a network chosen from remote config, and it is
 * initialized when the view is created.
 */
package com.allelix.foto.collagemaker.ui.feature.pip.feature.layout

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.adapter.flex.ItemAdapter
import app.ads2.AdManager
import app.ads2.AdNetwork
import app.pip.callbacks.PipNetworkFragment
import billing.PremiumBilling
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.reflect.TypeToken
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.R.id as ViewIds
import com.allelix.foto.collagemaker.ui.widget.StateNetworkView
import app.config.AdsTypeConfig
import dagger.hilt.android.AndroidEntryPoint
import data.flow.createLoadingStateFlow
import app.adapter.click.PipCategoryItem
import app.adapter.click.PipLayoutItem
import app.listener2.ItemClickListener
import editor.callbacks.FragmentNav
import app.adrequests.AdConfig
import pip.layout.actions.getLayoutCoroutine
import json.GsonHelper
import app.language.ConfigFetcher

@AndroidEntryPoint
class PipLayoutFeatureFragment : PipNetworkFragment(R.layout.fragment_collage_feature_pip_layout) {
    val layoutViewModel by viewModels<PipLayoutFeatureViewModel>()
    /**
     * This is set once the categories load. The page callback reads it to find the category behind
     * each tab.
     */
    private var adapter: ItemAdapter<PipCategoryItem>? = null

    fun loadLayouts() {
        val model = layoutViewModel
        // The image count and selected layout are read once per call, so a retry uses the values
        // current at that time.
        val imageCount = pipViewModel.editorState.images().size
        val selectedLayout = pipViewModel.editorState.selectedLayout()
        model.createLoadingStateFlow {
                getLayoutCoroutine(model, imageCount, selectedLayout)
            }.observeResult(
            { _ ->
                requireView().findViewById<StateNetworkView>(ViewIds.stateView)!!.setNetworkState(2)
            },
            { categories: List<PipCategoryItem> ->
                val itemAdapter = ItemAdapter(categories, 2)
                // Each category row forwards its inner layout adapter and the inner position.
                itemAdapter.setOnItemClickListener(object : ItemClickListener {
                    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
                        val item = adapter.getItem(position)
                        // Only layout entries react to clicks. The true passed here becomes the
                        // second half of layoutChangeEvent.
                        if (item is PipLayoutItem) selectPipItem(adapter, position, item, true)
                        return false
                    }
                })
                adapter = itemAdapter
                val viewPager = requireView().findViewById<ViewPager2>(ViewIds.viewPager)!!
                // Swiping is off, so pages change only when a tab is chosen.
                viewPager.isUserInputEnabled = false
                viewPager.adapter = adapter
                TabLayoutMediator(
                    requireView().findViewById<TabLayout>(ViewIds.tabLayout)!!,
                    requireView().findViewById<ViewPager2>(ViewIds.viewPager)!!
                ) { tab, position -> tab.text = categories[position].data.category }.attach()
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ads loader is initialized only while the fragment has an activity; otherwise this
        // step is skipped.
        activity?.let { adsLoader.initialize(it, AdConfig()) }
        loadLayouts()
        requireView().findViewById<StateNetworkView>(ViewIds.stateView)!!.onRefreshListener = { loadLayouts() }
        requireView().findViewById<MaterialButton>(ViewIds.buttonDone)!!.setOnClickListener { FragmentNav.navigateBack(this) }
        // The callback is registered before the categories arrive. onPageSelected returns early
        // until the adapter is set.
        requireView().findViewById<ViewPager2>(ViewIds.viewPager)!!.registerOnPageChangeCallback(pageChangeListener)
    }

    override fun onDestroyView() {
        val viewPager = requireView().findViewById<ViewPager2>(ViewIds.viewPager)!!
        viewPager.unregisterOnPageChangeCallback(pageChangeListener)
        super.onDestroyView()
    }

    /**
     * Marks position i in the given adapter and stores the layout in the editor state before
     * setting layoutChangeEvent. This way the stored layout is already updated when the event
     * carries the pair of layout and b.
     */
    fun selectPipItem(adapter: ItemAdapter<*>, i: Int, item: PipLayoutItem, b: Boolean) {
        adapter.select(i)
        val model = pipViewModel
        val layout = item.data
        model.editorState.selectLayout(layout)
        model.layoutChangeEvent.value = layout to b
    }

    // AdMob is used unless the remote config names AppLovin
    val adsLoader = AdManager(
        { !PremiumBilling.isPremiumPurchased() },
        run {
            // Any error thrown while reading or parsing the config gives null, which falls back to
            // AdMob.
            val parsed: Any? = try {
                val json = ConfigFetcher.getInstance().getString("ads_type_config")
                GsonHelper.fromJson(json, object : TypeToken<AdsTypeConfig>() {}.type)
            } catch (e: Throwable) {
                null
            }
            val adsType = (parsed as AdsTypeConfig?)?.interstitialAdsType
            // For example, interstitialAdsType "applovin" gives APPLOVIN, while "admob", any other
            // value or null gives ADMOB.
            if (adsType != "admob" && adsType == "applovin") AdNetwork.APPLOVIN else AdNetwork.ADMOB
        },
        lifecycle
    )

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val tabItem = this@PipLayoutFeatureFragment.adapter?.getItem(position) ?: return

            // This is -1 when no layout in this category has the selected layout's id.
            // selectOrClear receives that index either way.
            val selectLayout = tabItem.layoutAdapter.items.indexOfFirst { item ->
                item.data.id == this@PipLayoutFeatureFragment.pipViewModel.editorState.selectedLayout()?.id
            }

            PipCategoryItem.selectOrClear(tabItem, selectLayout)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
