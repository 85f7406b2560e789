/*
 * Sticker picker shown with a full-screen dialog theme. When the view is ready it registers ad
 * tracking and loads sticker packs through a loading-state flow. The loaded packs fill the pager
 * and its tab strip. The state view's refresh reloads the packs, and Done navigates up. The ad
 * manager is built when the fragment is constructed, and it chooses its network from remote
 * config.
 */
package com.allelix.foto.collagemaker.ui.feature.free_style.feature.sticker

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.ads2.AdManager
import app.ads2.AdNetwork
import config.ids.AdIds
import billing.PremiumBilling
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.reflect.TypeToken
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.widget.StateNetworkView
import app.config.AdsTypeConfig
import data.flow.createLoadingStateFlow
import json.GsonHelper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfig
import editor.callbacks.FragmentNav
import sticker.HiltStickerFragment
import sticker.StickerPagerAdapter
import sticker.StickerTabConfigurator

class FreeStyleStickerFeatureFragment : HiltStickerFragment(R.layout.fragment_collage_feature_sticker) {

    private val stickerViewModel by viewModels<FreeStyleStickerFeatureViewModel>()

    override fun getThemeStyle(): Int {
        return R.style.FullScreenDialog
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        // Ad tracking is skipped when the fragment is not attached to an activity.
        activity?.let { stickerAds.trackAdId(it, AdIds()) }
        loadStickerPacks()

        requireView().findViewById<StateNetworkView>(R.id.stateView)!!.onRefreshListener = {
            loadStickerPacks()
        }

        requireView().findViewById<MaterialButton>(R.id.buttonDone)!!.setOnClickListener { FragmentNav.navigateUp(this) }
    }

    @SuppressLint("InflateParams")
    fun loadStickerPacks() {
        val viewModel = stickerViewModel
        // The first callback sets the state view to 2. The second receives the loaded packs, sets
        // state 3, and on each success builds a fresh adapter and attaches a new tab mediator.
        observeResult(
            createLoadingStateFlow(viewModel) { data.flow.Result.Success(viewModel.stickerRepository.getStickerPacks()) },
            {
                requireView().findViewById<StateNetworkView>(R.id.stateView)!!
                    .setNetworkState(2)
            },
            {
                requireView().findViewById<StateNetworkView>(R.id.stateView)!!
                    .setNetworkState(3)

                requireView().findViewById<ViewPager2>(R.id.viewPager)!!.apply {
                    adapter = StickerPagerAdapter(this@FreeStyleStickerFeatureFragment, it)
                }

                // Tabs are built from the same pack list the adapter received.
                TabLayoutMediator(
                    requireView().findViewById<TabLayout>(R.id.tabLayout)!!,
                    requireView().findViewById<ViewPager2>(R.id.viewPager)!!,
                    StickerTabConfigurator(this, it)
                ).attach()
            }
        )
    }

    /** A view of this fragment's layout by id (the pack tabs turn its pager). */
    fun findCachedView(id: Int): android.view.View? = view?.findViewById(id)

    private companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Built in the property initializer, so remote config is read once per fragment instance. The
     * first lambda is true only for users without the premium purchase.
     */
    val stickerAds: AdManager = run {
        // Any failure reading or parsing the config yields null, which falls to ADMOB below. A
        // missing rewardAdsType field also falls to ADMOB.
        val config = try {
            val json = RemoteConfig.getInstance().getString("ads_type_config")
            val type = object : TypeToken<AdsTypeConfig>() {}.type
            GsonHelper.fromJson<AdsTypeConfig>(json, type)
        } catch (exception: Throwable) {
            null
        }

        // AppLovin only when the remote config asks for it, AdMob otherwise
        AdManager(
            { !PremiumBilling.isPremiumPurchased() },
            when (config?.rewardAdsType) {
                "admob" -> AdNetwork.ADMOB
                "applovin" -> AdNetwork.APPLOVIN
                else -> AdNetwork.ADMOB
            },
            lifecycle
        )
    }
}
