package ads

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle

import analytics.AdLogger

import api.AdController
import app.ads2.AdDismissCallback
import app.ads2.AdEvent
import app.ads2.AdFormat
import app.ads2.AdSlotListener
import app.ads2.RewardedCallback

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import controller.AppOpenAdController
import controller.InterstitialAdController
import controller.InterstitialBase
import controller.NativeAdController
import controller.NativeInterstitialAdController
import controller.RewardedAdController
import controller.RewardedContentCallback

import core.AdsSdk

import java.util.concurrent.ConcurrentHashMap


import config.ids.AdIds
import config.ids.SkuList

import app.remoteconfig.AppOpenRemoteConfig
import app.remoteconfig.BannerRemoteConfig
import app.remoteconfig.InterstitialRemoteConfig
import app.remoteconfig.NativeRemoteConfig

import app.adrequests.AdConfig
import app.adrequests.AdInitParams
import app.adrequests.BannerPosition
import app.adrequests.BannerSpec
import app.adrequests.NativeSpec

import reward.RewardEarnedListener

import session.AdSession

import state.AdState

import tracker.BannerTracker
import tracker.NativeConfigListener
import tracker.NativeLifecycleObserver
import tracker.NativeRefreshListener
import tracker.NativeTracker

import app.ui2.AdShowGuard
import dialog.LoadingDialog

import banner.BannerAdsView
import widget.NativeAdView

/**
 * # AdManager
 *
 * Central entry point for all ad-related operations. Acts as a facade
 * over specialized ad controllers (Interstitial, Rewarded, App Open, Native)
 * and manages UI binding and lifecycle safety.
 *
 * ## Responsibilities
 * - Initialize and reuse ad controllers
 * - Bind ads to UI containers
 * - Handle ad reload logic
 *
 * ## Lifecycle Safety
 * Uses [lifeCycle] to prevent invalid operations when activity is not active.
 *
 * ## Thread Safety
 * Uses concurrent maps to safely store and reuse ad instances.
 */
class AdManager(
    /** Returns whether ads are allowed to show. */
    private val canShowAds: () -> Boolean,
    /** Lifecycle of host screen (Activity/Fragment). */
    private val lifeCycle: Lifecycle,
) : AdController {

    /**
     * ## adConfig
     *
     * Shared settings from [AdsSdk], passed to every controller call.
     */
    private val adConfig = AdsSdk.adConfig

    /**
     * ## nativeRefresher
     * Shared refresh source from [AdsSdk].
     */
    private val nativeRefresher = AdsSdk.nativeRefresher

    /**
     * ## adSdkConfig
     * Shared SDK configuration from [AdsSdk].
     */
    private val adSdkConfig = AdsSdk.adSdkConfig

    /** Interstitial ad controller instance */
    private var interstitialLoader: InterstitialBase? = null

    /** Last interstitial request configuration */
    private var interstitialRequest: AdConfig? = null

    /** Rewarded ad controller instance */
    private var rewardedLoader: RewardedAdController? = null

    /** App Open ad controller instance */
    private var appOpenLoader: AppOpenAdController? = null

    /** Last App Open request configuration */
    private var appOpenRequest: AdInitParams? = null

    /**
     * ## bannerViewList
     *
     * Holds all banner ad views currently attached to UI.
     */
    private val bannerViewList: Lazy<MutableList<BannerAdsView>> = lazy {
        ArrayList()
    }

    /**
     * ## bannerTracker
     *
     * Observes lifecycle and ad events for the attached banner views.
     */
    private val bannerTracker: Lazy<BannerTracker> = lazy {
        BannerTracker(
            canShowAds,
            nativeRefresher,
            adSdkConfig,
            lifeCycle
        )
    }

    /**
     * ## nativeViewList
     *
     * Holds all native ad views currently attached to UI.
     */
    private val nativeViewList: Lazy<MutableList<NativeAdView>> = lazy {
        ArrayList()
    }

    /**
     * ## nativeTracker
     *
     * Observes lifecycle and ad events for the attached native views.
     */
    private val nativeTracker: Lazy<NativeTracker> = lazy {
        NativeTracker(
            canShowAds,
            nativeRefresher,
            adSdkConfig,
            lifeCycle
        )
    }

    /** Handler for safe UI callbacks */
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Closes the loading dialog and finishes the callback of a delayed interstitial show */
    private var pendingDialogClose: (() -> Unit)? = null

    /**
     * ## companion object
     *
     * Stores reusable ad instances across app lifecycle.
     */
    companion object {

        /** Interstitial ad cache */
        @JvmField
        val interstitialAds = ConcurrentHashMap<String, InterstitialBase>()

        /** Rewarded ad cache */
        @JvmField
        val rewardedAds = ConcurrentHashMap<String, RewardedAdController>()

        /** App Open ad cache */
        @JvmField
        val appOpenAds = ConcurrentHashMap<String, AppOpenAdController>()

        /** Native ad cache */
        @JvmField
        val nativeAds = ConcurrentHashMap<String, NativeAdController>()

        /**
         * Returns existing App Open ad instance if available.
         */
        fun getAppOpenAd(): AppOpenAdController? {
            return appOpenAds["floor_app_open_key"]
        }

        /**
         * Returns existing Interstitial ad instance if available.
         */
        fun getInterstitialAd(): InterstitialBase? {
            return interstitialAds["floor_interstitial_key"]
        }

        /**
         * Reload ads in the background.
         *
         * Only reloads ads that are neither loading nor holding a valid ad;
         * expired ones are logged before reloading.
         */
        fun reloadExpiredAds(context: Context, adsEnabled: Boolean) {
            if (!adsEnabled) return

            // Background reloads stop while the SDK is not initialized; a null SDK config does not
            // stop them, only an explicit false from canRequestAds().
            if (!AdsSdk.isInitialized) return
            if (AdsSdk.adSdkConfig?.canRequestAds() == false) return

            // An ad is reloaded only when it is neither loading nor holding a valid ad, so a slot
            // already loading or filled never gets a second request.
            interstitialAds.values.forEach { controller ->
                if (!controller.isLoading() && !controller.hasValidAd()) {

                    if (controller.isExpired()) {
                        val bundle = Bundle().apply {
                            putString("format", "interstitial")
                        }
                        // Analytics failures are swallowed so that a logging error cannot keep the
                        // reload on the next line from running.
                        runCatching {
                            FirebaseAnalytics.getInstance(context.applicationContext)
                                .logEvent("sdk_reload_expired_ad", bundle)
                        }
                    }
                    controller.load(context)
                }
            }

            appOpenAds.values.forEach { controller ->
                if (!controller.adState().isLoading() && !controller.adState().hasValidAd()) {
                    if (controller.adState().isExpired()) {
                        val bundle = Bundle().apply {
                            putString("format", "app_open")
                        }
                        runCatching {
                            FirebaseAnalytics.getInstance(context.applicationContext)
                                .logEvent("sdk_reload_expired_ad", bundle)
                        }
                    }
                    controller.load(context)
                }
            }

            nativeAds.values.forEach { controller ->
                if (!controller.adState().isLoading() && !controller.adState().hasValidAd()) {
                    if (controller.adState().isExpired()) {
                        val bundle = Bundle().apply {
                            putString("format", "native")
                        }
                        runCatching {
                            FirebaseAnalytics.getInstance(context.applicationContext)
                                .logEvent("sdk_reload_expired_ad", bundle)
                        }
                    }
                    // Native controllers are reloaded without a view or listener, so the result
                    // only fills the cache.
                    controller.load(context, null, null)
                }
            }
        }

        /**
         * Builds unique key + ad unit list from request.
         *
         * In test mode the last ID becomes the test native unit and the
         * others get a `_dummy` suffix.
         */
        fun buildAdUnitIds(adIds: SkuList): Pair<String, List<String>> {
            val adUnitIds =
                if (!AdsSdk.isTestMode) {
                    adIds.ids
                } else {
                    // In test mode only the last ID is swapped for the test native unit; for
                    // ["a","b"] the units become ["a_dummy", test unit].
                    val keepReal = adIds.ids.size
                    adIds.ids.mapIndexed { index, id ->
                        if (index == keepReal - 1) "ca-app-pub-3940256099942544/2247696110" else "${id}_dummy"
                    }
                }

            // The key is always built from the unmapped IDs, so test and real mode share one cache
            // entry; ["a","b"] gives "a-b", and an empty list gives an empty key.
            val key = adIds.ids.joinToString("-")
            return Pair(key, adUnitIds)
        }

        /**
         * Shows the floor interstitial when it is available, otherwise the given one.
         * Finishes the callback right away when the screen is not started.
         */
        @JvmStatic
        fun showInterstitialOrRun(
            manager: AdManager,
            callback: AdDismissCallback?,
            activity: Activity,
            loader: InterstitialBase,
            request: AdConfig,
        ) {
            // A screen below STARTED gets the close callback at once, so the caller never waits on
            // an ad that cannot appear.
            if (!manager.lifeCycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                callback?.onAdClosed()
                return
            }

            if (AdShowGuard.shouldSkip(activity, false, manager.canShowAds) { callback?.onAdClosed() }) {
                return
            }

            // The floor interstitial takes priority and is shown with an empty AdConfig, not the
            // caller's request.
            val floorAd = getInterstitialAd()
            if (floorAd != null && floorAd.isAdAvailable()) {
                floorAd.show(activity, manager.lifeCycle, callback, AdConfig(), manager.adConfig)
            } else {
                loader.show(activity, manager.lifeCycle, callback, request, manager.adConfig)
            }
        }
    }

    /**
     * Sets click listener for a specific ad slot.
     */
    override fun setNativeClickListener(
        slotId: Int,
        adEvent: AdEvent,
    ) {
        val view = nativeViews().getOrNull(slotId) ?: return
        view.setAdClickedListener(adEvent)
    }

    /**
     * Inserts a native ad into UI container.
     *
     * @return slot index of inserted ad
     */
    override fun addNativeAd(
        rootView: View,
        config: NativeSpec
    ): Int {
        // -1 means no slot was created; callers must not pass it to slot-based methods.
        if (!canShowAds()) return -1

        // The size is read before the add, so it is the index the new view will occupy.
        val adIndex = nativeViews().size
        var finalAdIds = config.adId

        // --- Get Remote Config (safe + local fallback) ---
        val nativeConfig = runCatching {
            val json = FirebaseRemoteConfig.getInstance().getString("native_config_default")
            if (json.isNotBlank()) {
                // Any parse or lookup failure falls back to null, leaving the local IDs in use.
                Gson().fromJson<NativeRemoteConfig>(json, object : TypeToken<NativeRemoteConfig>() {}.type)
            } else null
        }.getOrNull()

        // Remote IDs replace the local ones when present
        nativeConfig?.admobIds?.let { list ->
            finalAdIds = SkuList(list)
        }

        // Views built with the same IDs share one NativeAdController from the process-wide cache.
        val (cacheKey, adUnitIds) = buildAdUnitIds(finalAdIds)

        val controller = nativeAds.getOrPut(cacheKey) {
            NativeAdController(adUnitIds)
        }

        val adsView = NativeAdView(
            rootView.context,
            adUnitIds,
            config.adType,
            config.text,
            nativeAds["floor_native_key"],
            controller,
            config.autoRefresh,
        )

        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        (rootView as ViewGroup).addView(adsView, layoutParams)
        nativeViews().add(adsView)

        // Checked again because the flag may have changed while the view was being built.
        if (canShowAds()) {
            nativeViews().getOrNull(adIndex)?.loadAd()
        }

        // Register the tracker's observers once for the native view list
        val tracker = nativeTracker.value
        // This is the same list instance that later calls add to, so views added after
        // registration are also seen by the observers.
        val nativeAdList = nativeViews()
        // Registration runs only while both the refresh listener and the lifecycle observer are
        // null, so repeated addNativeAd calls do not stack observers.
        if (tracker.refreshListener == null && tracker.lifecycleObserver == null) {
            val lifecycleObserver = NativeLifecycleObserver(tracker, nativeAdList)
            tracker.lifecycle.addObserver(lifecycleObserver)
            tracker.lifecycleObserver = lifecycleObserver

            val refreshListener = NativeRefreshListener(tracker, nativeAdList)
            tracker.nativeRefresher?.addListener(refreshListener)
            tracker.refreshListener = refreshListener

            val configListener = NativeConfigListener(tracker, nativeAdList)
            tracker.configListener = configListener
            tracker.adSdkConfig?.addListener(configListener)
        }
        return adIndex
    }

    /**
     * Removes native ad from UI.
     */
    override fun removeNative() {
        val view = nativeViews().getOrNull(0) ?: return
        val parentGroup = view.parent as? ViewGroup ?: return
        // Every child of the parent is removed, not just this ad view.
        parentGroup.removeAllViews()
        // Only the first entry leaves the list, so all slot indexes returned earlier shift down by
        // one.
        nativeViews().remove(view)
    }

    fun nativeViews(): MutableList<NativeAdView> = nativeViewList.value

    /**
     * Loads interstitial ad.
     */
    override fun loadInterstitial(
        context: Context,
        request: AdConfig,
    ) {
        if (!canShowAds()) return
        interstitialRequest = request

        // --- Start with defaults ---
        var chosenFormat = request.format
        var chosenIds = when (chosenFormat) {
            AdFormat.INTERSTITIAL -> request.adId.interstitialIds
            AdFormat.NATIVE_INTER -> request.adId.nativeInterIds
        }
        // This key from the request IDs is kept in test mode, so test runs reuse the entry that
        // real IDs would use.
        var cacheKey = chosenIds.joinToString("-")

        // --- Fetch optional RemoteConfig ---
        val interConfig = runCatching {
            val json = FirebaseRemoteConfig.getInstance().getString("interstitial_config_default")
            if (json.isNotBlank()) Gson().fromJson<InterstitialRemoteConfig>(json, object : TypeToken<InterstitialRemoteConfig>() {}.type)
            else null
        }.getOrNull()

        // --- Override format and IDs from remote config if provided ---
        if (interConfig != null) {
            interConfig.interType?.let {
                // Any format string other than "native_inter" falls back to a plain interstitial.
                chosenFormat = when (it) {
                    "native_inter" -> AdFormat.NATIVE_INTER
                    "interstitial" -> AdFormat.INTERSTITIAL
                    else -> AdFormat.INTERSTITIAL
                }
            }
            chosenIds = when (chosenFormat) {
                // A remote config without IDs for the chosen format keeps the request's IDs.
                AdFormat.INTERSTITIAL -> interConfig.admobIds ?: request.adId.interstitialIds
                AdFormat.NATIVE_INTER -> interConfig.admobNativeInterIds ?: request.adId.nativeInterIds
            }
        }

        // --- Test mode: first ID becomes the test unit, the rest get a dummy suffix;
        // otherwise the cache key follows the final IDs ---
        if (AdsSdk.isTestMode) {
            val testId = when (chosenFormat) {
                AdFormat.INTERSTITIAL -> "ca-app-pub-3940256099942544/1033173712"
                AdFormat.NATIVE_INTER -> "ca-app-pub-3940256099942544/2247696110"
            }
            chosenIds = chosenIds.mapIndexed { index, id ->
                if (index == 0) testId else "${id}_dummy"
            }
        } else {
            // Outside test mode the key follows the final IDs, so a remote ID change creates a new
            // cache entry.
            cacheKey = chosenIds.joinToString("-")
        }

        // --- Select ad controller type ---
        interstitialLoader =
            if (chosenFormat == AdFormat.INTERSTITIAL) {
                // Both formats share one map; if a key already holds a controller of the other
                // type, that controller is reused as is.
                interstitialAds.getOrPut(cacheKey) {
                    InterstitialAdController(chosenIds)
                }
            } else {
                interstitialAds.getOrPut(cacheKey) {
                    NativeInterstitialAdController(
                        NativeAdController(chosenIds)
                    )
                }
            }
        if (!canShowAds()) {
            interstitialLoader?.adListener?.onLoadSkipped()
        } else {
            interstitialLoader?.load(context)
            // The floor interstitial is loaded alongside, since showInterstitialOrRun prefers it
            // when available.
            getInterstitialAd()?.load(context)
        }
    }

    /**
     * Sets banner state listener.
     */
    override fun setBannerStateListener(
        slotId: Int,
        state: AdSlotListener,
    ) {
        val view = bannerViews().getOrNull(slotId) ?: return
        view.cbStateChangeListener = state
    }

    /**
     * Shows interstitial ad, optionally after a short loading dialog.
     */
    override fun showInterstitial(
        activity: Activity,
        isFromWork: Boolean,
        callback: AdDismissCallback,
    ) {
        val innerConfig = interstitialRequest
        val loader = interstitialLoader

        if (!canShowAds() || innerConfig == null || loader == null) {
            callback.onAdClosed()
            return
        }

        // Another full-screen ad is active: defer the callback or finish right away
        if (AdState.showingCount > 0 || AdState.rewardedShowingCount > 0 || AdState.deferCount > 0) {
            if (AdState.deferCount > 0) {
                // Only one deferred callback is kept; a later call replaces an earlier one.
                AdState.deferredCallback = callback
            } else {
                callback.onAdClosed()
            }
            return
        }

        // Lifecycle safety
        if (!lifeCycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            callback.onAdClosed()
            return
        }

        // Counted before the lifecycle check has passed every gate, so each show that reaches this
        // point counts once.
        AdSession.showAttempts++

        val shouldShowDialog =
            isFromWork &&
                    !loader.isBlocked(
                        innerConfig,
                        adConfig,
                    ) &&
                    loader.isAdAvailable() &&
                    (nativeRefresher == null || nativeRefresher.isActive)
        // The dialog appears only for work-triggered shows with an ad ready and not blocked.
        if (shouldShowDialog) {
            AdState.isLoadingDialogShowing = true
            val dialog = LoadingDialog(activity)
            dialog.show()
            pendingDialogClose = {
                AdState.isLoadingDialogShowing = false
                dialog.dismiss()
                callback.onAdClosed()
            }

            // The 500 ms delay keeps the dialog visible before the ad opens; onDestroy clears
            // pending posts, which cancels this show and closes the dialog and callback.
            mainHandler.postDelayed(
                {
                    pendingDialogClose = null
                    AdState.isLoadingDialogShowing = false
                    dialog.dismiss()

                    showInterstitialOrRun(
                        this,
                        callback,
                        activity,
                        loader,
                        innerConfig,
                    )
                },
                500,
            )
        } else {
            showInterstitialOrRun(
                this,
                callback,
                activity,
                loader,
                innerConfig,
            )
        }
    }

    /**
     * Shows rewarded ad.
     */
    override fun showRewarded(
        activity: Activity,
        callback: RewardedCallback,
    ) {
        if (!lifeCycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            callback.onAdClosed()
            return
        }
        val currentRewardedLoader = rewardedLoader
        if (currentRewardedLoader == null) {
            return
        }

        if (currentRewardedLoader.isAdAvailable()) {

            currentRewardedLoader.callback = callback
            currentRewardedLoader.rewardedAd?.fullScreenContentCallback = RewardedContentCallback(currentRewardedLoader, activity)

            // coerceAtLeast(0) keeps the count from staying negative; a value of -2 becomes 0, not
            // -1.
            AdState.rewardedShowingCount =
                (AdState.rewardedShowingCount + 1).coerceAtLeast(0)

            currentRewardedLoader.rewardedAd?.show(
                activity,
                RewardEarnedListener(currentRewardedLoader),
            )
        } else {
            AdLogger.logNotReady(
                activity,
                AdLogger.AdType.Rewarded,
                currentRewardedLoader.adUnitId,
                currentRewardedLoader.adUnitIndex
            )
            currentRewardedLoader.load(activity)
        }
    }

    /**
     * Adds banner ad into UI container.
     *
     * @return slot index of banner ad
     */
    override fun addBannerAd(
        rootView: View,
        config: BannerSpec,
    ): Int {
        if (!canShowAds()) return -1

        // Checked early so a collapsible request without an activity fails before any remote
        // lookup.
        if ((config.position == BannerPosition.COLLAPSIBLE_TOP || config.position == BannerPosition.COLLAPSIBLE_BOTTOM) &&
            config.hostActivity == null
        ) throw IllegalArgumentException("Activity must be non-null in Collapsible mode")

        var adUnitIds = config.adId.ids
        var position = config.position
        var reloadInterval: Int? = null

        config.remoteConfigKey?.let { key ->
            val bannerConfig = runCatching {
                val json = FirebaseRemoteConfig.getInstance().getString(key)
                if (json.isNotBlank()) {
                    Gson().fromJson<BannerRemoteConfig>(json, object : TypeToken<BannerRemoteConfig>() {}.type)
                } else null
            }.getOrNull()

            bannerConfig?.let {
                it.admobIds?.let { ids ->
                    adUnitIds = ids
                }
                it.bannerType?.let { type ->
                    position = when (type) {
                        "normal" -> BannerPosition.NORMAL
                        "mrec" -> BannerPosition.MREC
                        "collapsible_top" -> BannerPosition.COLLAPSIBLE_TOP
                        "collapsible_bottom" -> BannerPosition.COLLAPSIBLE_BOTTOM
                        else -> BannerPosition.NORMAL
                    }
                }

                // Any remote interval is converted with toInt(), dropping a fractional part;
                // without one the value stays null.
                reloadInterval = it.refreshRateSec?.toInt()
            }
        }

        // Test mode: first ID becomes the test unit (by the requested position), the rest get a dummy suffix
        if (AdsSdk.isTestMode) {
            val testId =
                if (config.position == BannerPosition.COLLAPSIBLE_TOP || config.position == BannerPosition.COLLAPSIBLE_BOTTOM) {
                    "ca-app-pub-3940256099942544/2014213617"
                } else {
                    "ca-app-pub-3940256099942544/6300978111"
                }
            // Test mode starts again from the request IDs, so remote IDs are not used, and the
            // test unit follows the requested position, not the remote one.
            adUnitIds = config.adId.ids.mapIndexed { index, id ->
                if (index == 0) testId else "${id}_dummy"
            }
        }

        // Checked again because a remote type can turn a normal banner into a collapsible one.
        if ((position == BannerPosition.COLLAPSIBLE_TOP || position == BannerPosition.COLLAPSIBLE_BOTTOM) &&
            config.hostActivity == null
        ) throw IllegalArgumentException("Activity must be non-null in Collapsible mode")

        val adIndex = bannerViews().size
        // Any failure while building or attaching yields -1 instead of throwing.
        return try {
            val activity = config.hostActivity ?: rootView.context
            val bannerView =
                BannerAdsView(
                    activity,
                    rootView,
                    adUnitIds,
                    position.ordinal + 1,
                    config.colorScheme,
                    0,
                    0,
                    reloadInterval,
                )

            bannerView.cbStateChangeListener = config.bannerCallback
            (rootView as ViewGroup).addView(bannerView)
            bannerViews().add(bannerView)

            loadBanner(adIndex)
            // The tracker receives the whole list on every add.
            bannerTracker.value.attach(bannerViews())
            adIndex

        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
    }

    /**
     * Requests a new ad for banner at given slot.
     */
    override fun loadBanner(slotId: Int) {
        if (!canShowAds()) return
        // true is passed on every load, including the first one from addBannerAd.
        bannerViews().getOrNull(slotId)?.loadAd(true)
    }

    /**
     * Initializes App Open ad and prepares it for later display.
     */
    override fun loadAppOpen(
        context: Context,
        request: AdInitParams,
    ) {
        if (!canShowAds()) return
        appOpenRequest = request

        var adUnitIds = request.adId.ids
        var cacheKey = adUnitIds.joinToString("-")

        val appOpenConfig = runCatching {
            val json = FirebaseRemoteConfig.getInstance().getString("app_open_config_default")
            if (json.isNotBlank()) {
                Gson().fromJson<AppOpenRemoteConfig>(json, object : TypeToken<AppOpenRemoteConfig>() {}.type)
            } else null
        }.getOrNull()

        appOpenConfig?.let {
            it.admobIds?.let { ids ->
                adUnitIds = ids
            }
        }

        // Test mode: first ID becomes the test unit, the rest get a dummy suffix
        if (AdsSdk.isTestMode) {
            // Test mode maps the request IDs, so remote IDs are ignored; the key keeps the request
            // IDs as well.
            adUnitIds = request.adId.ids.mapIndexed { index, id ->
                if (index == 0) "ca-app-pub-3940256099942544/3419835294" else "${id}_dummy"
            }
        } else {
            cacheKey = adUnitIds.joinToString("-")
        }

        appOpenLoader = appOpenAds.getOrPut(cacheKey) {
            AppOpenAdController(adUnitIds)
        }

        if (canShowAds()) {
            appOpenLoader?.load(context)
            // The floor App Open ad is loaded too, since showAppOpen prefers it.
            getAppOpenAd()?.load(context)
        }
    }

    /**
     * Checks whether an App Open ad can be shown.
     *
     * @return true if an App Open ad is available and not blocked
     */
    override fun canShowAppOpen(isFromWork: Boolean): Boolean {
        val loader = appOpenLoader ?: return false
        val innerRequest = appOpenRequest ?: return false

        // Counted as a show attempt; undone when nothing will be shown
        AdSession.showAttempts++
        val blocked = loader.isBlocked(
            innerRequest,
            adConfig
        )

        // The increment comes before isBlocked runs; the attempt stays counted only when
        // isFromWork is true and isBlocked returned true. The decrement happens before any early
        // return, so other paths leave the count unchanged.
        if (!isFromWork || !blocked) {
            AdSession.showAttempts--
        }

        if (!canShowAds()) return false
        // Either the manager's ad or the floor ad being ready is enough; the block result still
        // decides.
        if (loader.isAdAvailable() || getAppOpenAd()?.isAdAvailable() == true) return !blocked

        return false
    }

    /**
     * Initializes rewarded ad.
     */
    override fun loadRewarded(
        activity: Activity,
        adId: AdIds,
    ) {
        val finalAdId =
            if (!AdsSdk.isTestMode) {
                adId.altId
            } else {
                "ca-app-pub-3940256099942544/5224354917"
            }

        // The cache key is the single ad ID; in test mode every caller shares the one test-unit
        // entry.
        rewardedLoader = rewardedAds.getOrPut(finalAdId) { RewardedAdController(finalAdId) }
        rewardedLoader?.load(activity.baseContext)
    }

    /**
     * Removes banner ad from UI.
     */
    override fun removeBanner() {
        val view = bannerViews().getOrNull(0) ?: return
        val parentGroup = view.parent as? ViewGroup ?: return
        parentGroup.removeAllViews()
        // Same as removeNative: all children of the parent go, and later banner indexes shift down
        // by one.
        bannerViews().remove(view)
    }

    /**
     * Shows App Open ad.
     */
    override fun showAppOpen(
        activity: Activity,
        callback: AdDismissCallback,
    ) {
        val innerRequest = appOpenRequest
        if (!canShowAds() || innerRequest == null) {
            callback.onAdClosed()
            return
        }

        if (!lifeCycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            callback.onAdClosed()
            return
        }

        // Counted only after the lifecycle and request checks have passed.
        AdSession.showAttempts++

        val controller = getAppOpenAd()
        if (controller != null && controller.isAdAvailable()) {
            // The floor ad is shown with an empty AdInitParams, not the stored request.
            controller.show(activity, callback, AdInitParams(), adConfig)
        } else {
            appOpenLoader?.show(activity, callback, innerRequest, adConfig)
        }
    }

    /**
     * Returns true if interstitial is ready to show.
     */
    override fun canShowInterstitial(isFromWork: Boolean): Boolean {
        val loader = interstitialLoader ?: return false
        val innerRequest = interstitialRequest ?: return false

        // Counted as a show attempt; undone when nothing will be shown
        AdSession.showAttempts++
        val result = loader.isBlocked(
            innerRequest,
            adConfig
        )
        // Same counting rule as canShowAppOpen: the attempt is kept only for work-triggered calls
        // that isBlocked rejects.
        if (!isFromWork || !result) {
            AdSession.showAttempts--
        }
        if (!canShowAds()) return false
        // Either the manager's loader or the floor ad being ready is enough to continue.
        if (!loader.isAdAvailable() && getInterstitialAd()?.isAdAvailable() != true) return false

        return !result
    }

    /**
     * Returns true if rewarded ad is ready.
     */
    override fun isRewardedReady(): Boolean {
        val loader = rewardedLoader ?: return false
        return loader.isAdAvailable()
    }

    /**
     * Cleans up resources.
     * Should be called when screen is destroyed.
     */
    override fun onDestroy() {
        // Reading value creates a tracker if none existed yet, so cleanup is safe to run even when
        // no banner was added.
        val bannerTrackerValue = bannerTracker.value
        bannerTrackerValue.nativeRefresher?.removeListener(bannerTrackerValue.refreshListener)
        bannerTrackerValue.refreshListener = null
        bannerTrackerValue.lifecycleObserver?.let { bannerTrackerValue.lifecycle.removeObserver(it) }
        bannerTrackerValue.lifecycleObserver = null
        // The config listener is taken out of the listener list directly.
        bannerTrackerValue.adSdkConfig?.let { sdkConfig ->
            bannerTrackerValue.configListener?.let { sdkConfig.listeners.remove(it) }
        }
        bannerTrackerValue.configListener = null

        val nativeTrackerValue = nativeTracker.value
        nativeTrackerValue.nativeRefresher?.removeListener(nativeTrackerValue.refreshListener)
        nativeTrackerValue.refreshListener = null
        nativeTrackerValue.lifecycleObserver?.let { nativeTrackerValue.lifecycle.removeObserver(it) }
        nativeTrackerValue.lifecycleObserver = null
        nativeTrackerValue.adSdkConfig?.let { sdkConfig ->
            nativeTrackerValue.configListener?.let { sdkConfig.listeners.remove(it) }
        }
        nativeTrackerValue.configListener = null

        // The static caches are left intact; only this screen's views, the interstitial loader and
        // the rewarded callback are released.
        bannerViews().clear()
        nativeViews().clear()
        interstitialLoader?.destroy()
        rewardedLoader?.callback = null
        // Clearing the handler drops a pending delayed interstitial show; its dialog is closed and
        // its callback finished.
        pendingDialogClose?.invoke()
        pendingDialogClose = null
        mainHandler.removeCallbacksAndMessages(null)
    }

    fun appOpenLoadedIndexes(): Pair<Int?, Int?> {
        if (!canShowAds()) {
            return null to null
        }

        val appOpen = getAppOpenAd()
        val fromUtil = appOpen?.loadedIndex()
        val config = appOpenLoader?.loadedIndex()
        // First is the floor ad's loaded index, second the manager's own loader's; either is null
        // when that ad is absent.
        return fromUtil to config
    }

    fun interstitialLoadedIndexes(): Pair<Int?, Int?> {
        if (!canShowAds()) {
            return null to null
        }
        val inter = getInterstitialAd()
        val fromUtil = inter?.loadedIndex()
        val config = interstitialLoader?.loadedIndex()
        return fromUtil to config
    }

    fun bannerViews(): MutableList<BannerAdsView> = bannerViewList.value
}
