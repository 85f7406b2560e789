/*
 * Lets the user pick a font for the text sticker that is selected in the collage. When the
 * fragment is built, it reads the reward-ad network from remote config and creates the ad manager.
 * When the view is created, it loads the font list through the view model. After a successful load
 * it builds the adapter, attaches the click and load-more listeners, and preselects the row whose
 * font matches the sticker. FontItemClickListener reads viewModel, fontAdapter and adLoader back
 * from this fragment and calls selectFont.
 */
package com.allelix.foto.collagemaker.ui.feature.collage.feature.text.fonts

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.allelix.foto.collagemaker.R
import app.ads2.AdManager
import app.ads2.AdNetwork
import app.adapter.click.BaseItem
import app.adapter.click.CollageFontProgressItem
import app.adapter.click.CollageFontRemoteItem
import app.adapter.click.FontAssetItem
import app.adapter.flex.ItemAdapter
import app.collage3.AdAwareFragment
import app.config.AdsTypeConfig
import app.fragment.click.FontAdapterListener
import app.fragment.click.getFonts
import app.fragment.click.RetryFontsAction
import app.language.ConfigFetcher
import app.sticker2.TextSticker
import config.ids.AdIds
import editor.callbacks.FragmentNav
import billing.PremiumBilling
import json.GsonHelper
import java.lang.reflect.Type
import kotlinx.android.synthetic.main.fragment_collage_feature_text_fonts.*

class TextFontsFragment : AdAwareFragment(R.layout.fragment_collage_feature_text_fonts) {

    val viewModel: TextFontsViewModel by viewModels()

    // This is null until the first successful load, and each later successful load, such as a
    // retry, replaces it with a new adapter.
    var fontAdapter: ItemAdapter<BaseItem>? = null

    val adLoader: AdManager

    init {
        // Any failure while fetching or parsing the config turns into null, which then falls
        // through to AdMob.
        val adsTypeConfig: AdsTypeConfig? = try {
            val json = ConfigFetcher.getInstance().getString("ads_type_config")
            val type: Type = object : TypeToken<AdsTypeConfig>() {}.type
            GsonHelper.fromJson(
                json,
                type
            )
        } catch (e: Throwable) { null }
        // Only the value "applovin" chooses AppLovin. The value "admob", any other value, or a
        // missing config all give ADMOB.
        val adNetwork =
            when (adsTypeConfig?.rewardAdsType) {
                "applovin" -> AdNetwork.APPLOVIN
                "admob" -> AdNetwork.ADMOB
                else -> AdNetwork.ADMOB
            }
        // The lambda checks the premium status each time it is called, not just once when the
        // fragment is built.
        adLoader = AdManager(
            { !PremiumBilling.isPremiumPurchased() },
            adNetwork,
            lifecycle
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ad ID is tracked only while the fragment is attached to an activity.
        activity?.let { adLoader.trackAdId(it, AdIds()) }
        buttonClose.setOnClickListener { FragmentNav.popBack(this) }
        buttonDone.setOnClickListener { FragmentNav.popBack(this) }
        stateView.onRefreshListener = RetryFontsAction(this)
        loadFonts()
    }

    fun loadFonts() {
        val collect = getFonts(viewModel)
        // There are three callbacks: loading sets state 2, success sets state 3 and builds the
        // list, and failure sets state 1.
        observeResultWithLoading(
            collect,
            { stateView.setNetworkState(2) },
            {
                stateView.setNetworkState(3)
                fontAdapter = ItemAdapter<BaseItem>(it, 2).apply {
                    selectionMode = 1
                    setOnItemClickListener(FontItemClickListener(this@TextFontsFragment))
                }
                val currentTextSticker = collageViewModel().selectedItem as? TextSticker
                if (currentTextSticker == null) {
                    fontAdapter?.clearSelection()
                } else {
                    // Position of the font the selected sticker already uses
                    val index = fontAdapter?.items?.indexOfFirst { item ->
                        when (item) {
                            is FontAssetItem -> item.assetFontInfo.path == currentTextSticker.style.fontPath
                            is CollageFontRemoteItem -> currentTextSticker.style.fontPath.contains(item.font.path)
                            else -> false
                        }
                    } ?: RecyclerView.NO_POSITION
                    if (index != RecyclerView.NO_POSITION) {
                        fontAdapter?.select(index)
                    } else {
                        fontAdapter?.clearSelection()
                    }
                }
                // Load-more is set up after the selection is made, and the adapter is attached to
                // the list last.
                fontAdapter?.prefetchCount = 5
                fontAdapter?.enableLoadMore()
                fontAdapter?.setLoadMoreListener(FontAdapterListener(this@TextFontsFragment), CollageFontProgressItem())
                recyclerView.adapter = fontAdapter
            },
            {
                stateView.setNetworkState(1)
            }
        )
    }

    fun selectFont(fontPath: String) {
        // When no text sticker is selected, nothing changes.
        val currentTextSticker = collageViewModel().selectedItem as? TextSticker ?: return
        currentTextSticker.setFontPath(fontPath)
        // The collage is refreshed so the new font appears on screen.
        collageViewModel().refresh()
    }

    companion object {
        /** Read by the click dispatchers (app/ui/listeners/FragmentClickListener) as a class-init trigger. */
        const val defaultValue = 0
    }
}
