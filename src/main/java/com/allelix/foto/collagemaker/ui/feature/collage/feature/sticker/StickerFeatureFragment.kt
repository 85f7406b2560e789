/*
 * Presents sticker packs as pager tabs inside a full-screen dialog that also hosts an ad manager.
 * When the view is ready, the fragment starts the ad manager with the host activity, loads the
 * packs through the view model's repository, and wires the state view's refresh and the done
 * button. The state view's network state follows loading: the failure callback and the show and
 * hide helpers set it, and a successful load builds both the pager adapter and the tab titles from
 * one pack list.
 */
package com.allelix.foto.collagemaker.ui.feature.collage.feature.sticker

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.viewModels
import app.ads2.AdManager
import app.ads2.AdNetwork
import app.adrequests.AdConfig
import billing.PremiumBilling
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.reflect.TypeToken
import com.allelix.foto.collagemaker.R
import app.config.AdsTypeConfig
import app.fragment.hilt.BaseHiltFragment
import app.fragment.hilt.PackPagerAdapter
import app.fragment.hilt.StickerRefreshAction
import json.GsonHelper
import kotlinx.android.synthetic.main.fragment_collage_feature_sticker.*
import app.background.ActionClickListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfigStore
import data.flow.Result
import data.flow.loadData

class StickerFeatureFragment : BaseHiltFragment(R.layout.fragment_collage_feature_sticker) {

    private val viewModel by viewModels<StickerFeatureViewModel>()

    /**
     * Ads are shown only while the first lambda returns true, that is, while premium is not
     * purchased.
     */
    val adManager: AdManager = AdManager(
        { !PremiumBilling.isPremiumPurchased() },
        run {
            // Ad network from remote config; AdMob when the config is missing or unknown
            val adsTypeConfig = try {
                // Any failure, including a malformed JSON string, becomes null, so a bad config
                // falls back to the default below instead of throwing from the property
                // initializer.
                GsonHelper.fromJson<AdsTypeConfig>(
                    RemoteConfigStore.getInstance().getString("ads_type_config"),
                    object : TypeToken<AdsTypeConfig>() {}.type
                )
            } catch (e: Throwable) {
                null
            }
            // Only bannerAdsType is read: "applovin" gives APPLOVIN, while "admob", any other
            // string or null gives ADMOB.
            when (adsTypeConfig?.bannerAdsType) {
                "admob" -> AdNetwork.ADMOB
                "applovin" -> AdNetwork.APPLOVIN
                else -> AdNetwork.ADMOB
            }
        },
        lifecycle
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The dialog's dimming is removed, so the screen behind it is not darkened.
            window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }


    override fun onViewReady(savedInstanceState: Bundle?) {
        // With no attached activity the ad manager is not initialized.
        activity?.let { adManager.initialize(it, AdConfig()) }

        loadStickerPacks()

        stateView.onRefreshListener = StickerRefreshAction(this)

        buttonDone.setOnClickListener(ActionClickListener(this, 1))
    }

    @SuppressLint("InflateParams")
    fun loadStickerPacks() {
        with(viewModel) {
            // loadData wraps the repository call, and a failure from getPacks reaches the second
            // lambda.
            observeResult(loadData { Result.Success(stickerRepository.getPacks()) }, {
                stateView.setNetworkState(2)
            }) { packs ->
                stateView.setNetworkState(3)
                // The adapter must be set before attach, because TabLayoutMediator throws on a
                // pager with no adapter; both use packs, so tab position indexes the same pack.
                viewPager.adapter = PackPagerAdapter(this@StickerFeatureFragment, packs)
                TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                    tab.text = packs[position].displayName
                }.attach()
            }
        }
    }

    override fun getThemeStyle(): Int {
        return R.style.FullScreenDialog
    }

    fun hideDialog() {
        stateView.setNetworkState(3)
    }

    fun showDialog() {
        stateView.setNetworkState(1)
    }

    /** The view with this id, under the name the tab configurator calls. */
    fun findCachedViewById(id: Int): android.view.View? = view?.findViewById(id)

    companion object {

        const val STATE_INITIAL = 0

        // Another name for the same value, 0.
        const val INITIAL_STATE = STATE_INITIAL
    }
}
