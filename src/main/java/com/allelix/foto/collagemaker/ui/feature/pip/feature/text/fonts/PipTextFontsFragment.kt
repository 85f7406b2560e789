/*
 * Lets the user pick the font of the current text sticker in the picture-in-picture editor.
 * fetchTextFonts builds one list of bundled asset fonts followed by remote fonts, reports loading,
 * error and content through stateView, then creates a fresh adapter and preselects the row
 * matching the sticker's font. Taps go to FontItemClickListener, which calls back into selectFont,
 * fontAdapter, viewModel and adLoader, so those members stay public.
 */
package com.allelix.foto.collagemaker.ui.feature.pip.feature.text.fonts

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.adapter.flex.ItemAdapter
import app.ads2.AdManager
import app.ads2.AdNetwork
import config.ids.AdIds
import data.flow.Result
import app.pip.callbacks.PipBaseFragment
import billing.PremiumBilling
import com.google.gson.reflect.TypeToken
import com.allelix.foto.collagemaker.R
import app.config.AdsTypeConfig
import data.flow.createLoadingStateFlow
import app.adapter.click.BaseItem
import app.adapter.click.CollageFontProgressItem
import app.adapter.click.CollageFontRemoteItem
import app.adapter.click.FontAssetItem
import json.GsonHelper
import kotlinx.android.synthetic.main.fragment_collage_feature_text_fonts.*
import app.language.ConfigFetcher as RemoteConfigHelper
import app.sticker2.TextSticker

class PipTextFontsFragment : PipBaseFragment(R.layout.fragment_collage_feature_text_fonts) {

    val viewModel: PipTextFontsViewModel by viewModels()

    /**
     * Ads are served only while premium isn't purchased; the network is chosen from the remote
     * "ads_type_config" JSON.
     */
    val adLoader = AdManager(
        { !PremiumBilling.isPremiumPurchased() },
        run {
            // Get ads type from remote config
            val adsTypeConfig = try {
                val json = RemoteConfigHelper.getInstance().getString("ads_type_config")
                val type = object : TypeToken<AdsTypeConfig>() {}.type
                GsonHelper.fromJson<AdsTypeConfig>(json, type)
            } catch (e: Throwable) {
                null
            }

            val adType = adsTypeConfig?.bannerAdsType
            // Map the ad type to provider
            when (adType) {
                "admob" -> AdNetwork.ADMOB
                "applovin" -> AdNetwork.APPLOVIN
                else -> AdNetwork.ADMOB // Default to ADMOB
            }
        },
        lifecycle
    )

    /**
     * Null until the first successful fetch and replaced on every refresh, so a click listener
     * always reads the current adapter.
     */
    var fontAdapter: ItemAdapter<BaseItem>? = null

    /**
     * Does nothing when the current sticker isn't a TextSticker; otherwise stores the path and
     * redraws the canvas.
     */
    fun selectFont(fontPath: String) {
        val textSticker = pipViewModel.currentSticker as? TextSticker ?: return
        textSticker.setFontPath(fontPath)
        pipViewModel.updateCanvas()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let { adLoader.trackAdId(it, AdIds()) }

        buttonClose.setOnClickListener {
            parentFragmentManager.popBackStack()
        }

        buttonDone.setOnClickListener {
            parentFragmentManager.popBackStack()
        }

        // Retry from the state view reruns the whole fetch and rebuilds the adapter.
        stateView.onRefreshListener = {
            fetchTextFonts()
        }

        fetchTextFonts()
    }

    // Network states: 1 = loading, 2 = error, 3 = content
    fun fetchTextFonts() {
            viewModel.createLoadingStateFlow {
                Result.Success(arrayListOf<BaseItem>().apply {
                    // Asset fonts come first, so with three assets, positions 0 to 2 are assets
                    // and position 3 onward are remote fonts.
                    addAll(viewModel.fontRepository.getAssetsListFont().map { FontAssetItem(it) })
                    addAll(viewModel.fontManager.getItems().map { CollageFontRemoteItem(it) })
                })
            }.observeResultWithLoading(
            // onError
            {
                stateView.setNetworkState(2)
            },
            // onSuccess
            {
                stateView.setNetworkState(3)
                fontAdapter = ItemAdapter(it, 2).apply {
                    selectionMode = 1
                    setOnItemClickListener(FontItemClickListener(this@PipTextFontsFragment))
                }
                val currentFont = pipViewModel.currentSticker as? TextSticker?
                if (currentFont == null) {
                    fontAdapter?.clearSelection()
                } else {
                    // Asset fonts match on the exact path; remote fonts match when the sticker's
                    // path contains the item's path, e.g. "a.ttf" matches "/cache/a.ttf". The
                    // first match wins, and no match (-1) or a null adapter clears the selection.
                    val index = fontAdapter?.items?.indexOfFirst { item ->

                        if (item is FontAssetItem) {
                            item.assetFontInfo.path == currentFont.style.fontPath
                        } else if (item is CollageFontRemoteItem) {
                            currentFont.style.fontPath.contains(item.font.path)
                        } else {
                            false
                        }

                    } ?: -1


                    if (index != -1) {
                        fontAdapter?.select(index)
                    } else {
                        fontAdapter?.clearSelection()
                    }
                }

                fontAdapter?.setPreloadCount(5)
                fontAdapter?.enableLoadMore()
                // The load-more listener ends loading at once, since the whole list is already in
                // the adapter.
                fontAdapter?.setOnLoadMoreListener({ fontAdapter?.loadMoreEnd() }, CollageFontProgressItem())
                recyclerView.adapter = fontAdapter
            },
            // onLoading
            { loading ->
                if (loading) stateView.setNetworkState(1)
            }
        )
    }

    companion object {
        /** Read by the shared click dispatcher (app.background.ActionClickListener). */
        const val DEFAULT_INDEX = 0
    }
}
