/*
 * Shows the saved collage result. It places a collapsible banner, a regular banner and a preloaded
 * interstitial through one AdManager, wires the toolbar and the share list, and displays the saved
 * image when the shared activity ViewModel emits it. Views are looked up through a cache that
 * onDestroyView empties, because the fragment can outlive its view hierarchy. The fragment's own
 * ViewModel only supplies the preferences for the rating prompt.
 */
package com.allelix.foto.collagemaker.ui.feature.result.save

import app.adapter.flex.ItemAdapter
import app.adrequests.BannerRequest
import app.adrequests.CollapsibleBannerRequest
import app.adrequests.InterstitialRequest
import app.ads2.AdManager
import app.ads2.AdNetwork
import app.ads2.AdSlotListener
import adunit.AdStyles
import adunit.AdUnitIds
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ads.AdFragment
import billing.PremiumBilling
import com.google.android.material.appbar.MaterialToolbar
import com.google.gson.reflect.TypeToken
import com.allelix.foto.collagemaker.R
import app.config.AdsTypeConfig
import data.flow.collectFlow
import data.flow.launchCollect
import data.flow.launchOnViewModelScope
import json.GsonHelper
import app.adapter.click.ShareToItem
import app.fragment.base.RateDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import transition.ResultTransitionViewModel
import androidx.recyclerview.widget.RecyclerView
import app.collage.data.ShareTarget
import util.loadImage

class SaveResultFragment : AdFragment(R.layout.fragment_collage_save_result) {

    val viewModel: SaveResultViewModel by viewModels()
    /**
     * Scoped to the host activity, so the image events and the detail-view flag are shared with it
     * and with its other fragments.
     */
    val activityViewModel: ResultTransitionViewModel by activityViewModels()


    private val viewCache = mutableMapOf<Int, View?>()
    /**
     * Ads are requested only while premium is not purchased. The network is picked once, when the
     * fragment is constructed, from the interstitialAdsType field, so a later config change does
     * not reach this instance.
     */
    val adManager2 = AdManager(
        { !PremiumBilling.isPremiumPurchased() },
        run {
            // The ad network comes from the remote config; anything but "applovin" falls back to AdMob.
            val adsTypeConfig = try {
                GsonHelper.fromJson(
                    FirebaseRemoteConfig.getInstance().getString("ads_type_config"),
                    object : TypeToken<AdsTypeConfig>() {}.type
                )
            } catch (e: Throwable) {
                null
            } as AdsTypeConfig?
            val adsType = adsTypeConfig?.interstitialAdsType
            if (adsType != "admob" && adsType == "applovin") AdNetwork.APPLOVIN else AdNetwork.ADMOB
        },
        lifecycle
    )

    /**
     * Returns the cached view or looks it up in the current view hierarchy. Only non-null results
     * are cached, so a lookup made before the view exists returns null and is tried again on the
     * next call.
     */
    fun findCachedView(viewId: Int): View? {
        return viewCache[viewId] ?: view?.findViewById<View?>(viewId)?.also {
            viewCache[viewId] = it
        }
    }
    /**
     * Set in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var resultAdapter: ItemAdapter<ShareToItem>

    companion object{
        const val DEFAULT_VALUE = 0
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override val screenName: String
        get() = "SaveResultFragment"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout must contain this id, because a missing view gives null and the cast then
        // throws.
        val bannerTop = findCachedView(R.id.llBannerTop) as LinearLayout
        val collapsibleRequest = CollapsibleBannerRequest().apply {
            setAdUnit(AdUnitIds.COLLAPSIBLE_BANNER_SAVE_RESULT)
            type = 3
            style = AdStyles.COLLAPSIBLE_BANNER.build()
        }
        val currentActivity = activity
        if (currentActivity != null) {
            collapsibleRequest.activity = currentActivity
            collapsibleRequest.configKey = "collapsible_config"
            // The listener is attached to the id this call returns.
            val bannerId = adManager2.addCollapsibleBanner(bannerTop, collapsibleRequest)
            adManager2.setAdListener(bannerId, object : AdSlotListener {
                override fun onVisibilityChanged(isCollapsed: Boolean) {
                }
            })

            val banner = findCachedView(R.id.llBanner) as LinearLayout
            val bannerRequest = BannerRequest().apply {
                setAdUnit(AdUnitIds.BANNER_SAVE_RESULT)
                type = 7
                style = AdStyles.BANNER.build()
            }
            adManager2.addBanner(banner, bannerRequest)

            activity?.let {
                val fullscreenRequest = InterstitialRequest().apply {
                    setAdUnit(AdUnitIds.INTERSTITIAL_SAVE_RESULT)
                }
                adManager2.loadInterstitial(it, fullscreenRequest)
            }
        }

        (findCachedView(R.id.toolbar) as MaterialToolbar).setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }


        (findCachedView(R.id.toolbar) as MaterialToolbar).setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_collage_home -> {
                    // Closes this activity and the ones below it in the task that share its
                    // affinity.
                    requireActivity().finishAffinity()
                    true
                }

                R.id.action_save_image_result -> {
                    // Saving leaves this screen the same way as the back arrow.
                    activity?.onBackPressed()
                    true
                }

                else -> false
            }
        }

        (findCachedView(R.id.flDetailView) as AppCompatImageView).setOnClickListener {
            // The flag lives in the activity-scoped ViewModel, so the host decides how the detail
            // view is shown.
            activityViewModel.setDetailView(true)
        }

        // The share targets below the image; a tap shares the saved image (ShareTargetClickListener).
        resultAdapter = ItemAdapter(ShareTarget.values().map { ShareToItem(it) })
        // The list has one item per ShareTarget constant, in declaration order, and the listener
        // holds a reference to this fragment.
        resultAdapter.onItemClickListener = ShareTargetClickListener(this)
        (findCachedView(R.id.recyclerViewShare) as RecyclerView).adapter = resultAdapter

        // Only SendShowSaveImage is handled, and its uri is loaded into the detail image; every
        // other event is ignored here.
        collectFlow(activityViewModel.events) {
            when (it) {
                is ResultTransitionViewModel.ResultTransitionEvents.SendShowSaveImage -> {
                    (findCachedView(R.id.flDetailView) as AppCompatImageView).loadImage(it.uri, -1, -1)
                }
                else -> {}
            }
        }

        launchCollect(viewModel.launchOnViewModelScope { }, {}) {

        }

        // Ask for a rating at most once an hour until the user has rated.
        val sharePref = viewModel.sharePref
        // 3600000 ms is 60 × 60 × 1000, one hour. If the prompt was last shown 30 minutes ago, the
        // difference is 1800000 and no dialog appears. Once the user is marked as rated, it never
        // appears.
        if (!sharePref.getBoolean("PREF_RATED", false) &&
            System.currentTimeMillis() - sharePref.getLong("PREF_LAST_SHOW_RATE") > 3600000L
        ) {
            val rateDialog = RateDialog()
            val fragmentManager = childFragmentManager
            // The tag check stops a second dialog when the view is recreated while one is still
            // held by the child fragment manager, for example after rotation.
            if (fragmentManager.findFragmentByTag(RateDialog::class.java.name) == null) {
                rateDialog.show(fragmentManager, RateDialog::class.java.name)
            }
        }

    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the cached views of the destroyed hierarchy, so findCachedView does not hand out
        // stale ones when the view is created again.
        clearViewCache()
    }
}
