/*
 * Runs the free-style collage editor screen, which stacks a background image view, a drag layer
 * for photos and a zoomable sticker layer, with a toolbar, a done button and ad slots around them.
 * onViewCreated wires the clicks and the two layers' callbacks, then collects each flow of the
 * activity-scoped FreeStyleViewModel into its own collector object, so the view model drives the
 * screen by setting flow values. Saving goes from ExportSizeDialog through a loading flow around
 * SaveImageCoroutine, then hands the saved image's Uri to the interstitial manager. Views are
 * fetched through a per-view cache that onDestroyView empties.
 */
package com.allelix.foto.collagemaker.ui.feature.free_style

import android.net.Uri
import android.os.Bundle
import android.util.Size
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.activityViewModels
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.gson.reflect.TypeToken
import com.allelix.foto.collagemaker.R
import com.ji.drag.DragView
import ji.sticker.widget.ZoomStickerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfig
import app.ads.AdFragment
import app.ads2.AdManager
import app.ads2.AdNetwork
import app.collage.data.ExportFormat
import app.collage.data.FreeStyleState
import app.collage.data.WrapData
import app.config.AdsTypeConfig
import app.dialog2.ConfirmDialogFragment
import app.editor.item.Sticker
import app.freestyle.ApplyDataAction
import app.freestyle.BackgroundImageCollector
import app.freestyle.BannerVisibilityListener
import app.freestyle.CanvasSizeCollector
import app.freestyle.CollageImageSource
import app.freestyle.FragmentListener as DragViewCallback
import app.freestyle.DragViewInvalidator
import app.freestyle.ErrorDialogHandler
import app.freestyle.initDataCoroutine
import app.freestyle.NavigationCollector
import app.freestyle.SaveImageCoroutine
import app.freestyle.StickerAddCollector
import app.freestyle.StickerActionsCallback as StickerEventListener
import app.freestyle.StickerResetCollector
import app.freestyle.StickerViewInvalidator
import app.freestyle.SubFeatureCollector
import app.freestyle.ToolbarStateCollector
import app.sticker.BitmapSticker
import app.ui.listeners.ExportSizeDialog
import app.util.AppUtils
import app.util.ViewUtils
import data.flow.Result
import data.flow.collectFlow
import data.flow.createLoadingStateFlow
import data.flow.launchCollect
import editor.callbacks.FragmentNav
import editor.callbacks.findNavControllerInFragment
import editor.callbacks.navigateBack
import editor.callbacks.safeNavigate
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import json.GsonHelper
import app.adrequests.BannerRequest
import app.adrequests.BannerSpec
import app.adrequests.InterstitialRequest
import adunit.AdUnitIds

class FreeStyleFragment : AdFragment(R.layout.fragment_free_style) {

    val viewModel: FreeStyleViewModel by activityViewModels()
    /**
     * Lookup cache for findViewByIdCached, keyed by view id; it may only hold views of the current
     * view hierarchy.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    override val screenName: String get() = "FreeStyleFragment"

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Built when the fragment is constructed, so remote config is read then; it serves the save
     * interstitial. Its network comes from interstitialAdsType, while the banners use
     * bannerAdsType.
     */
    private val adsManager = AdManager(NegatedGoCheck, adNetworkOf(loadAdsTypeConfig()?.interstitialAdsType), lifecycle)
    /**
     * Lazy: created on first use, reading the network from remote config at that moment.
     */
    private val mainBannerAds by lazy {
        AdManager(
            canShowAds = NegatedGoCheckAlt,
            adNetworkType = adNetworkOf(loadAdsTypeConfig()?.bannerAdsType),
            owner = lifecycle
        )
    }
    private val bottomBannerAds by lazy {
        AdManager(
            canShowAds = NegatedGoCheck,
            adNetworkType = adNetworkOf(loadAdsTypeConfig()?.bannerAdsType),
            owner = lifecycle
        )
    }

    // Reads the ad network configuration from remote config; null when it is missing or malformed.
    private fun loadAdsTypeConfig(): AdsTypeConfig? {
        val config: Any? = try {
            val json = RemoteConfig.getInstance().getString("ads_type_config")
            val type = object : TypeToken<AdsTypeConfig>() {}.type
            GsonHelper.fromJson(json, type)
        } catch (e: Throwable) {
            null
        }
        return config as AdsTypeConfig?
    }

    /**
     * Only "applovin" gives APPLOVIN; "admob", null (no config) and any other string give ADMOB.
     */
    private fun adNetworkOf(type: String?): AdNetwork =
        if (type != "admob" && type == "applovin") AdNetwork.APPLOVIN else AdNetwork.ADMOB

    // Caches looked-up views; views that are not found are not cached.
    fun findViewByIdCached(id: Int): View? {
        // Returns null while the fragment has no view, and nothing is stored then, so a later call
        // with the view present finds and stores the view.
        var cached = viewCache[id]
        if (cached == null) {
            cached = view?.findViewById(id) ?: return null
            viewCache[id] = cached
        }
        return cached
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ads are requested only while attached to an activity; without one the editor still
        // works, just with no interstitial and no banners.
        activity?.let {
            adsManager.loadInterstitial(it, InterstitialRequest().apply {
                setAdUnitId(AdUnitIds.INTERSTITIAL_SAVE_RESULT)
            })
            showMainBanner()
            showBottomBanner()
        }
        // A missing extrasTransitionData argument makes !! throw here, so callers must pass it.
        viewModel.transitionData =
            arguments?.getParcelable<CollageImageSource>("extrasTransitionData")!!
        // System back and the toolbar's navigation icon both open the exit dialog instead of
        // leaving directly.
        FragmentNav.setBackCallback(this) { showExitDialog() }
        (findViewByIdCached(R.id.toolbar) as MaterialToolbar).setNavigationOnClickListener {
            showExitDialog()
        }
        (findViewByIdCached(R.id.btnDone) as MaterialButton).setOnClickListener {
            showSaveDialog()
        }

        // Tapping the empty area clears the selection; !! requires clickableView in the layout.
        findViewByIdCached(R.id.clickableView)!!
            .setOnClickListener { viewModel.resetSelection() }

        (findViewByIdCached(R.id.dragView) as DragView).apply {
            // Drag-layer events go to DragViewCallback and sticker-layer events to
            // StickerEventListener, each given this fragment.
            dragEvent = DragViewCallback(this@FreeStyleFragment)
            showIcon = false
        }
        (findViewByIdCached(R.id.stickerView) as ZoomStickerView).stickerListener = StickerEventListener(this)

        // The nullable state flows skip null, so an initial or reset null does nothing; for
        // example, resetSelection sets adsData to true, which reaches StickerResetCollector.
        collectState(viewModel.loadingData, ToolbarStateCollector(this))
        collectState(viewModel.backgroundData, BackgroundImageCollector(this))
        collectState(viewModel.ratioData, CanvasSizeCollector(this))
        collectState(viewModel.providerData, StickerAddCollector(this))
        collectState(viewModel.adsData, StickerResetCollector(this))
        // stateData is never null, so its current value, WrapData(null, 3) at first, reaches
        // NavigationCollector as soon as collection starts.
        collectStateFlow(viewModel.stateData, NavigationCollector(this))
        // exitData and dialogData are shared flows with no replay: only redraw requests emitted
        // while collecting reach StickerViewInvalidator and DragViewInvalidator.
        collectState(viewModel.exitData, StickerViewInvalidator(this))
        collectState(viewModel.dialogData, DragViewInvalidator(this))
        collectState(viewModel.featureData, SubFeatureCollector(this))
        // Runs initDataCoroutine in a loading flow; a failure goes to ErrorDialogHandler and the
        // loaded data to ApplyDataAction.
        collectLoading(
            createLoadingStateFlow(viewModel) { initDataCoroutine(viewModel) },
            ErrorDialogHandler(this),
            ApplyDataAction(this)
        )
    }

    /** Collects a nullable state flow, skipping null, into [collector] while the view lives. */
    private fun <T : Any> collectState(flow: StateFlow<T?>, collector: FlowCollector<T>) =
        collectFlow(flow.filterNotNull(), collector)

    /**
     * Overload for the two event flows, which carry no null to filter.
     */
    private fun <T : Any> collectState(flow: SharedFlow<T>, collector: FlowCollector<T>) =
        collectFlow(flow, collector)

    /**
     * For stateData, a non-null state flow, so nothing is filtered.
     */
    private fun <T> collectStateFlow(flow: StateFlow<T>, collector: FlowCollector<T>) =
        collectFlow(flow, collector)

    /** Collects a loading-state flow: errors to [onError], data to [onSuccess]. */
    private fun <T> collectLoading(flow: StateFlow<Result<T>>, onError: (Throwable) -> Unit, onSuccess: (T) -> Unit) =
        launchCollect(flow, onError, onSuccess)

    /** Selects [sticker], or clears the selection when it is null. */
    fun onImageSelected(sticker: Sticker?) {
        if (sticker == null) viewModel.resetSelection() else selectItem(sticker)
    }

    /**
     * Same as resizeCanvas.
     */
    fun applyCanvasSize(size: Size) = resizeCanvas(size)

    /** Opens the background feature, where a background image or colour is picked. */
    fun showBackgroundPicker() {
        findNavControllerInFragment(this, R.id.nav_feature_free_style).safeNavigate(R.id.toBackgroundFeature)
    }

    /**
     * Records the sticker and emits WrapData(item, 2); resetSelection emits WrapData(null, 3)
     * instead, and NavigationCollector receives both.
     */
    fun selectItem(item: Sticker) {
        val model = viewModel
        model.selectedItem = item
        model.stateData.value = WrapData(item, 2)
    }

    /**
     * Gives the background, drag and sticker views the same width and height; showSaveDialog later
     * reads the background view's size as the default export size, so a Size of 1080×1350 set here
     * is offered as 1080×1350 there.
     */
    fun resizeCanvas(size: Size) {
        ViewUtils.setSize(
            findViewByIdCached(R.id.imageBackground) as AppCompatImageView,
            size.width,
            size.height
        )
        ViewUtils.setSize(findViewByIdCached(R.id.dragView) as DragView, size.width, size.height)
        ViewUtils.setSize(
            findViewByIdCached(R.id.stickerView) as ZoomStickerView,
            size.width,
            size.height
        )
    }

    fun showExitDialog() {
        val builder: ConfirmDialogFragment.Builder =
            ConfirmDialogFragment.Builder(requireContext())
        builder.setTitle(R.string.confirm_title)
        builder.setMessage(R.string.message_exit_collage)
        builder.listener = object : ConfirmDialogFragment.Listener() {
            override fun onAction() {
                // navigateBack runs only from the confirm action.
                this@FreeStyleFragment.navigateBack()
            }
        }
        builder.build().showIfNotShown(childFragmentManager)
    }

    fun showSaveDialog() {
        val imageView = findViewByIdCached(R.id.imageBackground) as AppCompatImageView
        // The size measured when the button is tapped; it is 0×0 if the view has not been laid out
        // yet.
        val size = Size(imageView.width, imageView.height)
        val listener = object : ExportSizeDialog.SizeSelectionListener {
            // Selections are cleared first, so no item is selected when SaveImageCoroutine
            // receives the layers.
            override fun onSizeSelected(newSize: Size, type: ExportFormat) {
                (findViewByIdCached(R.id.dragView) as DragView).clearSelection()
                (findViewByIdCached(R.id.stickerView) as ZoomStickerView).clearSelection()

                // Each chosen size starts a new loading flow and collection, and each runs
                // SaveImageCoroutine once with the chosen format and size.
                val saveFlow = createLoadingStateFlow(viewModel) {
                    SaveImageCoroutine(
                        viewModel,
                        findViewByIdCached(R.id.imageBackground) as AppCompatImageView,
                        findViewByIdCached(R.id.dragView) as DragView,
                        findViewByIdCached(R.id.stickerView) as ZoomStickerView,
                        type,
                        newSize
                    )()
                }
                // Save errors are shown in an error dialog. On success the result screen opens from the
                // interstitial's dismiss callback.
                collectLoading(saveFlow, ErrorDialogHandler(this@FreeStyleFragment)) { imageUri: Uri ->
                    activity?.let {
                        // If the activity is gone when the save finishes, no ad is shown and the
                        // result screen does not open.
                        adsManager.showAd(
                            it,
                            true,
                            OpenResultCallback(this@FreeStyleFragment, imageUri)
                        )
                    }
                }
            }
        }
        // The dialog starts at the measured canvas size and reports the choice to listener.
        ExportSizeDialog().apply {
            defaultSize = size
            callback = listener
        }.showIfNotShown(childFragmentManager)
    }

    private fun showMainBanner() {
        // The first call creates mainBannerAds; the banner goes into llBannerMain with request
        // type 1.
        mainBannerAds.addBanner(
            findViewByIdCached(R.id.llBannerMain) as LinearLayout,
            BannerRequest().apply {
                setAdUnitId(AdUnitIds.BANNER)
                type = 1
            }
        )
    }

    private fun showBottomBanner() {
        val nativeSpec = BannerSpec().apply {
            setAdUnitId(AdUnitIds.COLLAPSIBLE_BANNER)
            type = 4
        }
        // When detached, returns before adding anything, so there is no collapsible banner and no
        // listener.
        val hostActivity = activity ?: return
        nativeSpec.activity = hostActivity
        nativeSpec.configKey = "collapsible_editor_config"
        // The manager returns an id for the banner it added, and the visibility listener is bound
        // to that id.
        val bannerId = bottomBannerAds.addCollapsibleBanner(
            findViewByIdCached(R.id.llBannerBottom) as LinearLayout,
            nativeSpec
        )
        bottomBannerAds.setAdListener(bannerId, BannerVisibilityListener(this@FreeStyleFragment))
    }

    /**
     * The view model is activity-scoped and outlives this fragment, so its lists, last provider and
     * background are reset here.
     * The ad managers are released with the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.imageList = listOf()
        viewModel.featureList = listOf()
        // A state flow replays its last value: a new free style must not add the last text again.
        viewModel.providerData.value = null
        // FreeStyleState().background is the default of a fresh state; backgroundState gets the
        // same value, so background features see the default too.
        viewModel.state.background = FreeStyleState().background
        viewModel.backgroundState.value = viewModel.state.background
        // collectState skips null, so the next view does not receive the old drawable.
        viewModel.backgroundData.value = null
        mainBannerAds.onDestroy()
        bottomBannerAds.onDestroy()
        adsManager.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Keeps findViewByIdCached from handing out views of the destroyed hierarchy once the
        // fragment gets a new view.
        clearViewCache()
    }

    fun navigateToFeature(t: BitmapSticker?) {
        // Stored before any navigation, so it is already set when the selected-photo screen opens.
        viewModel.selectedFeature = t
        val navController =
            AppUtils.findNavControllerInFragment(this, R.id.nav_feature_free_style)
        val current = navController.currentDestination
        // Null while on the selected screen pops back to mainFreeStyleListFeatureFragment and
        // keeps it; a photo while elsewhere opens the selected screen. A photo while already
        // there, or null elsewhere, only updates selectedFeature.
        if (t == null && current?.id == R.id.selectedFreeStyleFragment) {
            navController.popBackStack(R.id.mainFreeStyleListFeatureFragment, false)
        } else if (t != null && current?.id != R.id.selectedFreeStyleFragment) {
            AppUtils.safeNavigate(navController, R.id.toSelectedFreeStyle)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    companion object {
        @JvmField
        val clinitTrigger: Int = 0

        /** Goes on after the storage permission: opens the background picker. */
        @JvmStatic
        fun continueAfterPermission(fragment: FreeStyleFragment) = fragment.showBackgroundPicker()
    }

}
