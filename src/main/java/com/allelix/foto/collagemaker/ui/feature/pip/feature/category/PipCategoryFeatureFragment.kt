/*
 * Shows a list of categories as tabs over a pager, loading the list from the view model's
 * repository, and hosts several ad slots around it. onViewCreated sets up the top ad, a
 * collapsible bottom banner and an interstitial preload, then starts the category load and wires
 * the toolbar, retry and tab listeners. The category load drives the state view through loading,
 * error and content, and on success fills the pager and gives each tab a custom title view. Views
 * are looked up through an id cache that onDestroyView clears along with the ad managers. Each ad
 * manager picks its network from the remote config JSON and is gated by a check that is true while
 * no premium purchase is recorded.
 */
package com.allelix.foto.collagemaker.ui.feature.pip.feature.category

import app.adrequests.AdConfig
import app.adrequests.BannerSpec as BannerConfig
import app.adrequests.InterstitialRequest
import feature.pip.BannerVisibilityListener as BannerCallback
import app.ads2.AdManager
import app.ads2.AdNetwork
import adunit.AdUnitIds
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import app.dialog2.BaseFragment
import billing.PremiumBilling
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.reflect.TypeToken
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.widget.StateNetworkView
import app.config.AdsTypeConfig
import data.flow.Result
import data.flow.createLoadingStateFlow
import editor.callbacks.FragmentNav
import json.GsonHelper as JsonUtils
import app.collage.data.MaskCategory as PipCategory
import feature.pip.CategoryPagerAdapter
import feature.pip.TabFontListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfig

class PipCategoryFeatureFragment : BaseFragment(R.layout.fragment_collage_feature_category) {

    /**
     * Scoped to this fragment; observeCategories reads items from its repository.
     */
    val viewModel: PipCategoryFeatureViewModel by viewModels()

    /**
     * Views keyed by resource id, filled by getViewById and emptied in onDestroyView.
     */
    val vcon = mutableMapOf<Int, View>()

    /**
     * Returns the cached view for the id, or finds it in the current hierarchy and caches it. A
     * missing view or a missing hierarchy yields null and stores nothing, so the next call looks
     * again.
     */
    fun getViewById(id: Int): View? {
        return vcon[id] ?: view?.findViewById<View?>(id)?.also { vcon[id] = it }
    }

    /**
     * Releases the top and collapsible ad managers when the fragment itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        collapsibleAdManager.onDestroy()
        topAdManager.onDestroy()
    }

    /** Các nguồn categories. */
    fun observeCategories() {
        val categoryViewModel = viewModel
        // State values: 1 = loading, 2 = error, 3 = content
        createLoadingStateFlow(categoryViewModel) {
            Result.Success(categoryViewModel.pipLayoutRepository.getItems())
        }.observeResultWithLoading(
            { _: Throwable? -> (getViewById(R.id.stateView) as StateNetworkView).setNetworkState(2) },
            { data: List<PipCategory> ->
                (getViewById(R.id.stateView) as StateNetworkView).setNetworkState(3)
                (getViewById(R.id.viewPager) as ViewPager).adapter = CategoryPagerAdapter(this, data)
                (getViewById(R.id.tabLayout) as TabLayout).setupWithViewPager(getViewById(R.id.viewPager) as ViewPager?)
                // The tab count is read after setupWithViewPager, and tab i gets a custom view
                // titled with data[i].category, so tab titles follow the list order.
                for (i in 0 until (getViewById(R.id.tabLayout) as TabLayout).tabCount) {
                    val model = data[i]
                    layoutInflater
                        .inflate(R.layout.item_tab_pip, null).also {
                            it.findViewById<TextView>(R.id.tv)!!.text = model.category
                        }.also {
                            (getViewById(R.id.tabLayout) as TabLayout).getTabAt(i)?.customView = it
                        }
                }
            },
            { loading: Boolean ->
                (getViewById(R.id.stateView) as StateNetworkView).setNetworkState(if (loading) 1 else 3)
            }
        )
    }

    /**
     * Frees the ad managers and drops the cached views, since they belong to the hierarchy being
     * torn down; a recreated view then gets fresh lookups.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        bannerAdManager.onDestroy()
        nativeAdManager.onDestroy()
        collapsibleAdManager.onDestroy()
        topAdManager.onDestroy()
        clearViewCache()
    }

    fun clearViewCache() {
        vcon.clear()
    }

    /**
     * Logs a screen_view event with this fragment's name as both screen name and class on every
     * resume; nothing is logged without a context.
     */
    override fun onResume() {
        super.onResume()
        context?.also {
            FirebaseAnalytics.getInstance(it).apply {
                val b = Bundle()
                b.putString(FirebaseAnalytics.Param.SCREEN_NAME, "PipCategoryFeatureFragment")
                b.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "PipCategoryFeatureFragment")
                logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, b)
            }
        }
    }

    /**
     * Manager for the top slot; its network comes from rewardAdsType in the remote config.
     */
    val topAdManager by lazy {
        val adsTypeConfig = (try {
            JsonUtils.fromJson(
                RemoteConfig.getInstance().getString("ads_type_config"),
                object : TypeToken<AdsTypeConfig>() {}.type
            )
        } catch (e: Throwable) {
            // A failed read or malformed JSON ends here, and the null config then selects
            // AdNetwork.ADMOB, as does any value other than "applovin".
            null
        }) as AdsTypeConfig?
        AdManager(
            AdFreeStateCheck,
            if (adsTypeConfig?.rewardAdsType == "admob") AdNetwork.ADMOB else if (adsTypeConfig?.rewardAdsType == "applovin") AdNetwork.APPLOVIN else AdNetwork.ADMOB,
            lifecycle
        )
    }

    /** Bottom */
    val bannerAdManager by lazy {
        // Parses the config the same way, but takes the network from bannerAdsType: "applovin"
        // gives APPLOVIN, while "admob", any other value or a failed parse gives ADMOB.
        val adsTypeConfig = (try {
            JsonUtils.fromJson(
                RemoteConfig.getInstance().getString("ads_type_config"),
                object : TypeToken<AdsTypeConfig>() {}.type
            )
        } catch (th: Throwable) {
            null
        }) as AdsTypeConfig?
        AdManager(
            AdFreeCheck,
            if (adsTypeConfig?.bannerAdsType == "admob") AdNetwork.ADMOB else if (adsTypeConfig?.bannerAdsType == "applovin") AdNetwork.APPLOVIN else AdNetwork.ADMOB,
            lifecycle
        )
    }

    /**
     * Built from bannerAdsType like the banner manager, with AdFreeLifecycleCheck as its gate.
     */
    private val nativeAdManager by lazy {
        val adsTypeConfig = (try {
            JsonUtils.fromJson(
                RemoteConfig.getInstance().getString("ads_type_config"),
                object : TypeToken<AdsTypeConfig>() {}.type
            )
        } catch (th: Throwable) {
            null
        }) as AdsTypeConfig?
        AdManager(
            AdFreeLifecycleCheck,
            if (adsTypeConfig?.bannerAdsType == "admob") AdNetwork.ADMOB else if (adsTypeConfig?.bannerAdsType == "applovin") AdNetwork.APPLOVIN else AdNetwork.ADMOB,
            lifecycle
        )
    }

    /**
     * Unlike the lazy managers, this one is created with the fragment itself, and it picks its
     * network from interstitialAdsType.
     */
    val collapsibleAdManager: AdManager = run {
        val adsTypeConfig = (try {
            JsonUtils.fromJson(
                RemoteConfig.getInstance().getString("ads_type_config"),
                object : TypeToken<AdsTypeConfig>() {}.type
            )
        } catch (th: Throwable) {
            null
        }) as AdsTypeConfig?
        AdManager(
            AdFreeCheckSupplier,
            if (adsTypeConfig?.interstitialAdsType == "admob") AdNetwork.ADMOB else if (adsTypeConfig?.interstitialAdsType == "applovin") AdNetwork.APPLOVIN else AdNetwork.ADMOB,
            lifecycle
        )
    }

    /**
     * Tạo và chuẩn bị quảng cáo trước.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val topAds = topAdManager
        // All ad setup below runs only while the fragment is attached to an activity.
        activity?.let { topActivity ->
            topAds.initialize(
                topActivity,
                AdConfig().also { spec ->
                    spec.setAdUnitId(AdUnitIds.topAdUnitId)
                })

            // Bottom banner inside llBannerBottom
            val bannerAds = bannerAdManager
            // The banner goes into llBannerBottom; the lookup succeeds because the fragment's view
            // already exists in onViewCreated.
            val bannerContainer = getViewById(R.id.llBannerBottom) as LinearLayout
            val bannerConfig = BannerConfig().also { config ->
                config.setAdUnitId(AdUnitIds.bannerAdUnitId)
                config.type = 4
            }
            activity?.also { bannerActivity ->
                bannerConfig.activity = bannerActivity
                bannerConfig.configKey = "collapsible_config"
                // The returned id identifies this banner, so the listener can only be attached
                // after the banner is added.
                val bannerId = bannerAds.addCollapsibleBanner(bannerContainer, bannerConfig)
                bannerAdManager.setAdListener(bannerId, BannerCallback(this))

                val collapsibleAds = collapsibleAdManager
                // Preloads an interstitial with the collapsible ad unit id once the banner has
                // been requested.
                activity?.let { preloadActivity ->
                    collapsibleAds.loadInterstitial(preloadActivity, InterstitialRequest().apply { setAdUnitId(AdUnitIds.collapsibleAdUnitId) })
                }
            }
        }

        // Starts the first category load before the retry listener is attached; that listener
        // repeats the same call.
        observeCategories()
        (getViewById(R.id.toolbar) as MaterialToolbar).also { toolbar ->
            toolbar.setNavigationOnClickListener { FragmentNav.navigateBack(this) }
        }
        (getViewById(R.id.stateView) as StateNetworkView).also { stv ->
            stv.onRefreshListener = { observeCategories() }
        }
        (getViewById(R.id.tabLayout) as TabLayout).also {
            // Registered on the TabLayout itself, so it also covers the tabs created later when
            // the categories arrive.
            it.addOnTabSelectedListener(TabFontListener())
        }
        // The pick result of a layout is handled by the detail page that started the pick.
    }

    /**
     * Same premium test as the top-level checks; it is the gate for collapsibleAdManager.
     */
    object AdFreeCheckSupplier : Function0<Boolean> {
        override operator fun invoke(): Boolean {
            return !PremiumBilling.isPremiumPurchased()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
