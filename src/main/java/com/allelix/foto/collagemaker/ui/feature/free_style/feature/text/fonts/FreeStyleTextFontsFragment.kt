/*
 * Shows the font picker for the text sticker selected in the free-style editor. onViewCreated sets
 * up the banner ad loader and the buttons, then calls loadFonts, which the state view's refresh
 * listener also reruns. loadFonts runs FontsLoadCoroutine through a loading-state flow and drives
 * the state view. On success it builds a fresh adapter, preselects the row that matches the
 * sticker's current font and attaches the adapter to the RecyclerView. Taps go to
 * FontItemClickListener, which calls back into setSelectedFont and reads the public adapter,
 * viewModel and adLoader, so those members must stay reachable.
 */
package com.allelix.foto.collagemaker.ui.feature.free_style.feature.text.fonts

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.gson.reflect.TypeToken
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.widget.StateNetworkView
import adunit.AdPlacement
import app.adrequests.AdConfig
import freestyle.textfonts.FontsLoadCoroutine
import app.ads2.AdManager
import app.ads2.AdNetwork
import app.freestyle.FreeStyleBaseFragment
import billing.PremiumBilling
import app.config.AdsTypeConfig
import data.flow.createLoadingStateFlow
import app.adapter.click.BaseItem
import app.adapter.click.CollageFontProgressItem
import app.adapter.click.CollageFontRemoteItem
import app.adapter.click.FontAssetItem
import json.GsonHelper
import app.adapter.flex.ItemAdapter
import listadapter.PagingListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfig
import app.sticker2.TextSticker

class FreeStyleTextFontsFragment :
    FreeStyleBaseFragment(R.layout.fragment_collage_feature_text_fonts) {

    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    // Only views that were found are cached; a missing view is looked up again next time.
    fun findCachedViewById(id: Int): View? {
        var cachedView = viewCache[id]
        if (cachedView == null) {
            cachedView = view?.findViewById<View>(id) ?: return null
            viewCache[id] = cachedView
        }
        return cachedView
    }

    fun clearFindViewByIdCache() {
        viewCache.clear()
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /** Read by the shared click dispatchers (app.collage.observe) before they run a case. */
        @JvmField
        val clinitTrigger: Int = 0
    }

    /**
     * Scoped to this fragment by viewModels(); it is passed as the model both to font loading and
     * to remote font preparation.
     */
    val viewModel: FreeStyleTextFontsViewModel by viewModels()

    // The ad network comes from the remote "ads_type_config" JSON; AdMob is the default.
    val adLoader: AdManager =
        AdManager(canShowAds = { !PremiumBilling.isPremiumPurchased() },
            adNetworkType = when (((try {
                GsonHelper.fromJson(
                    RemoteConfig.getInstance().getString("ads_type_config"),
                    object : TypeToken<AdsTypeConfig>() {}.type
                )
            } catch (e: Throwable) {
                // Any failure to read or parse the JSON gives null and falls to the else branch.
                // For example, {"bannerAdsType":"applovin"} selects APPLOVIN, while bad JSON, a
                // missing key or an unknown value selects ADMOB. canShowAds is a lambda, so
                // premium status is read each time the ad manager invokes it, not once here.
                null
            }) as AdsTypeConfig?)?.bannerAdsType) {
                "admob" -> AdNetwork.ADMOB
                "applovin" -> AdNetwork.APPLOVIN
                else -> AdNetwork.ADMOB
            },
            owner = lifecycle)

    /**
     * Null until the first successful load, and replaced by a new instance on every later
     * successful load, including one started by refresh.
     */
    var adapter: ItemAdapter<BaseItem>? = null

    fun setSelectedFont(font: String) {
        // Returns silently when the selected item is not a text sticker, so a tap then changes no
        // state.
        val currentItem = freeStyleViewModel.currentItem as? TextSticker ?: return
        currentItem.setFontPath(font)
        freeStyleViewModel.update()
    }

    fun loadFonts() {
        val model = viewModel
        // The state view is set to 2 on error, 3 on success and 1 while the loading flag is true.
        createLoadingStateFlow(model) { FontsLoadCoroutine(model).invokeSuspend() }.observeResultWithLoading(
            {
                (findCachedViewById(
                    R.id.stateView
                ) as StateNetworkView).setNetworkState(2)
            },
            { items ->
                (findCachedViewById(
                    R.id.stateView
                ) as StateNetworkView).setNetworkState(3)

                // A new adapter is built on each success, so the selection and paging setup below
                // is redone every time.
                adapter = ItemAdapter<BaseItem>(items, 2).apply {
                    selectionMode = 1
                    setOnItemClickListener(listener = FontItemClickListener(this@FreeStyleTextFontsFragment))
                }

                val currentItem = freeStyleViewModel.currentItem as? TextSticker
                if (currentItem == null) {
                    adapter?.clearSelection()
                } else {
                    // Asset fonts match on their exact path. Remote fonts match when the sticker's
                    // path starts with the item's path, so an item path "fonts/lobster" matches a
                    // sticker path "fonts/lobster/Lobster.ttf". The first match wins.
                    val position = adapter?.items?.indexOfFirst {
                        when (it) {
                            is FontAssetItem -> it.assetFontInfo.path == currentItem.style.fontPath
                            is CollageFontRemoteItem -> currentItem.style.fontPath.startsWith(
                                prefix = it.font.path
                            )

                            else -> false
                        }
                    } ?: -1
                    // -1 covers both no match and a null adapter, and either case clears the
                    // selection.
                    if (position != -1) {
                        adapter?.selectItem(position)
                    } else {
                        adapter?.clearSelection()
                    }
                }

                adapter?.apply {
                    setPageSize(pageSize = 5)
                    enableSelection()
                    setCallbacks(
                        pagingListener = object : PagingListener {
                            override fun onLoadMore(
                                page: Int,
                                pages: Int
                            ) {
                                adapter?.onLoadMoreComplete(null)
                            }
                        },
                        progressItem = CollageFontProgressItem()
                    )
                }

                (findCachedViewById(
                    R.id.recyclerView
                ) as RecyclerView).adapter = adapter
            },
            { loading ->
                if (loading)
                (findCachedViewById(
                    R.id.stateView
                ) as StateNetworkView).setNetworkState(1)
            }
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Skipped when the fragment has no activity; the banner placement is set on the config
        // before initialize receives it.
        activity?.let { adLoader.initialize(it, AdConfig().apply { setPlacement(AdPlacement.banner) }) }

        (findCachedViewById(
            R.id.buttonClose
        ) as MaterialButton).setOnClickListener {
            // Close and Done both only pop this fragment; the font was already applied to the
            // sticker on tap, so neither button undoes or commits anything.
            parentFragmentManager.popBackStack()
        }

        (findCachedViewById(
            R.id.buttonDone
        ) as MaterialButton).setOnClickListener {
            parentFragmentManager.popBackStack()
        }

        (findCachedViewById(
            R.id.stateView
        ) as StateNetworkView).onRefreshListener = {
                loadFonts()
            }

        // The first load starts here, after the refresh listener is in place.
        loadFonts()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the cache makes the next view's lookups fetch fresh views instead of views from
        // the destroyed layout.
        clearFindViewByIdCache()
    }
}
