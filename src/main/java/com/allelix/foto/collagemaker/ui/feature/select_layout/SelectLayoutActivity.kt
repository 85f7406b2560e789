/*
 * Builds the layout-picking screen. It stores the transition type from the launching intent,
 * places a banner, wires the toolbar and loads the layout images through a loading-state flow. The
 * state view switches to loading before the load starts and to success when the list arrives,
 * after which LayoutListObserver receives the list. Views are looked up through a cache whose
 * entries stay until the activity is gone.
 */
package com.allelix.foto.collagemaker.ui.feature.select_layout

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import com.google.android.material.appbar.MaterialToolbar
import com.google.gson.reflect.TypeToken
import com.allelix.foto.collagemaker.R
import com.albevio.piceditor.photoeffect.view.StateNetworkView
import app.ads2.AdManager
import app.ads2.AdNetwork
import app.adapter.flex.ItemAdapter
import app.adrequests.BannerRequest
import adunit.AdUnitIds
import billing.PremiumBilling
import app.dialog2.BaseProgressActivity
import app.config.AdsTypeConfig
import app.layout2.LayoutListObserver
import com.applovin.exoplayer2.analytics.ActionCallback
import app.layout2.LoadLayoutImagesCoroutine
import data.flow.createLoadingStateFlow
import json.GsonHelper
import app.adapter.click.CollageLayout2Item
import app.language.ConfigFetcher

class SelectLayoutActivity : BaseProgressActivity(R.layout.activity_select_layout){

    internal lateinit var layoutAdapter: ItemAdapter<CollageLayout2Item>

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private var viewCache = mutableMapOf<Int, View?>()

    val viewModel: SelectLayoutViewModel by viewModels()
    /**
     * Ads are requested only while premium is not purchased. The network is picked once, at
     * construction, from the bannerAdsType field of the same config.
     */
    val adManager2 = AdManager(
        { !PremiumBilling.isPremiumPurchased() },
        run {
            // The ad network comes from the remote config; anything but "applovin" falls back to AdMob.
            val adsTypeConfig = try {
                GsonHelper.fromJson(
                    ConfigFetcher.getInstance().getString("ads_type_config"),
                    object : TypeToken<AdsTypeConfig>() {}.type
                )
            } catch (e: Throwable) {
                null
            } as AdsTypeConfig?
            val adsType = adsTypeConfig?.bannerAdsType
            if (adsType != "admob" && adsType == "applovin") AdNetwork.APPLOVIN else AdNetwork.ADMOB
        },
        lifecycle
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra and a null intent both give 1, which is also the view model's initial
        // value.
        viewModel.transitionType = intent?.getIntExtra("extrasTransitionData", 1) ?: 1

        val bannerLayout = findCachedView(R.id.ln_banner) as LinearLayout
        val lConfig = BannerRequest().apply {
            setAdUnit(AdUnitIds.BANNER_SELECT_LAYOUT)
            type = 7
        }
        adManager2.addBanner(bannerLayout, lConfig)


        (findCachedView(R.id.toolbar) as MaterialToolbar).setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        (findCachedView(R.id.toolbar) as MaterialToolbar).setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.actionNext -> {
                    // The picked layout goes back to the caller, or a message asks for one.
                    ActionCallback(this).onMenuItemClick(it)
                    // Returning true marks the menu event as consumed.
                    true
                }

                else -> false
            }
        }


        val selectLayoutViewModel = viewModel
        // Shown before the flow is created, so the user sees loading until the result lambda
        // switches the state to success.
        showStateLoading()
        observeResult(createLoadingStateFlow(selectLayoutViewModel) {
            // The flow's work is LoadLayoutImagesCoroutine run against the same view model.
            LoadLayoutImagesCoroutine(selectLayoutViewModel)()
        }) { list ->
            showStateSuccess()

            LayoutListObserver(this)(list)
        }
    }

    fun showStateLoading() {
        (findCachedView(R.id.stateView) as StateNetworkView).showNetworkState(StateNetworkView.NetworkState.LOADING)
    }

    /**
     * Only non-null lookups are cached, and the map is never cleared.
     */
    fun findCachedView(viewId: Int): View? {
        return viewCache[viewId] ?: findViewById<View?>(viewId)?.also {
            viewCache[viewId] = it
        }
    }

    /**
     * Another name for findCachedView, with the same caching.
     */
    fun findCachedViewById(viewId: Int): View? = findCachedView(viewId)

    fun showStateSuccess() {
        (findCachedView(R.id.stateView) as StateNetworkView).showNetworkState(StateNetworkView.NetworkState.SUCCESS)
    }

}
