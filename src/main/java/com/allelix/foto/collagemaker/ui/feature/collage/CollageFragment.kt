/*
 * Runs the collage editing screen. It reads the transition data from its arguments, loads a
 * collapsible top banner, a bottom banner and an interstitial, and wires the collage and sticker
 * views to the activity-scoped CollageViewModel. View changes are driven by view-model flows,
 * which are collected into observer and collector objects that receive this fragment. View
 * listeners write back into those same flows. Saving runs from the size dialog through a save job
 * and an interstitial to a result screen, and leaving goes through a confirm dialog that may show
 * an ad first.
 */
package com.allelix.foto.collagemaker.ui.feature.collage

import android.os.Bundle
import android.util.Size
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import android.graphics.drawable.Drawable
import app.adrequests.AdConfig
import app.adrequests.BannerRequest
import app.adrequests.BannerSpec
import app.ads2.AdController
import app.ads2.AdDismissCallback
import app.ads2.AdManager
import app.ads2.AdNetwork
import billing.PremiumBilling
import app.collage.data.EditMode
import app.collage.data.ExportFormat
import app.collage.data.WrapData
import app.collage.observe.*
import app.config.AdsTypeConfig
import app.dialog2.BaseFragment
import app.dialog2.ConfirmDialogFragment
import app.dialog2.IgnoreThrowable
import editor.callbacks.FragmentNav
import app.editor.item.Sticker
import app.language.ConfigFetcher
import app.ui.listeners.ExportSizeDialog
import com.telvivo.view.CollageView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.gson.reflect.TypeToken
import com.allelix.foto.collagemaker.R
import data.flow.collectFlow
import data.flow.collectFlowLatest
import data.flow.createLoadingStateFlow
import data.flow.launchCollect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import ji.sticker.widget.ZoomStickerView
import json.GsonHelper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfig

/**
 * Shares CollageViewModel with the host activity through activityViewModels, so its state outlives
 * this fragment's view and other fragments of the same activity can see it.
 */
class CollageFragment : BaseFragment(R.layout.fragment_collage) {

    private val viewModel: CollageViewModel by activityViewModels()
    /**
     * The interstitial manager is assigned in init because its network is read from remote config
     * at construction time, unlike the two banner managers, which are built lazily.
     */
    private val adManager: AdManager
    /**
     * The first AdManager argument is a predicate that stays true while premium has not been
     * purchased. The manager is bound to this fragment's lifecycle.
     */
    private val topAdManager by lazy {
        // The ad network for banners comes from the "ads_type_config" remote config entry
        val adsType = try {
            GsonHelper.fromJson<AdsTypeConfig>(
                RemoteConfig.getInstance().getString("ads_type_config"),
                object : TypeToken<AdsTypeConfig>() {}.type
            )
        } catch (e: Throwable) {
            // A failure while fetching or parsing yields null, which falls through to AdMob below.
            // A missing or unrecognised bannerAdsType also falls through to AdMob.
            null
        }?.bannerAdsType
        val network = when (adsType) {
            "admob" -> AdNetwork.ADMOB
            "applovin" -> AdNetwork.APPLOVIN
            else -> AdNetwork.ADMOB
        }
        AdManager({ !PremiumBilling.isPremiumPurchased() }, network, this.lifecycle)
    }
    /**
     * Built the same way and from the same bannerAdsType as topAdManager, but as a separate
     * instance so the two banners are loaded and destroyed independently.
     */
    private val bottomAdManager by lazy {
        val adsType = try {
            GsonHelper.fromJson<AdsTypeConfig>(
                RemoteConfig.getInstance().getString("ads_type_config"),
                object : TypeToken<AdsTypeConfig>() {}.type
            )
        } catch (e: Throwable) {
            null
        }?.bannerAdsType
        val network = when (adsType) {
            "admob" -> AdNetwork.ADMOB
            "applovin" -> AdNetwork.APPLOVIN
            else -> AdNetwork.ADMOB
        }
        AdManager({ !PremiumBilling.isPremiumPurchased() }, network, this.lifecycle)
    }

    init {
        // The ad network for interstitials comes from the "ads_type_config" remote config entry
        val adsType = try {
            GsonHelper.fromJson<AdsTypeConfig>(
                RemoteConfig.getInstance().getString("ads_type_config"),
                object : TypeToken<AdsTypeConfig>() {}.type
            )
        } catch (e: Throwable) {
            // A parse failure, or any interstitialAdsType other than "admob" or "applovin" (null,
            // for example), selects AdNetwork.ADMOB.
            null
        }?.interstitialAdsType
        val network = when (adsType) {
            "admob" -> AdNetwork.ADMOB
            "applovin" -> AdNetwork.APPLOVIN
            else -> AdNetwork.ADMOB
        }
        adManager = AdManager({ !PremiumBilling.isPremiumPurchased() }, network, this.lifecycle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! throws when the fragment is opened without the "extrasTransitionData" argument,
        // so every navigation to this screen has to supply it.
        viewModel.transitionData = arguments?.getParcelable("extrasTransitionData")!!

        val topManager = topAdManager
        val llBannerMain = requireView().findViewById<LinearLayout>(R.id.llBannerMain)
        val spec = BannerSpec().apply {
            type = 4
            placementName = "collage_top"
        }
        val currentActivity = activity
        // Banners and the interstitial are set up only while an activity is attached. The views
        // and flows below are wired either way.
        if (currentActivity != null) {
            spec.activity = currentActivity
            spec.configKey = "collapsible_editor_config"
            // loadCollapsibleBanner returns an id, and BannerVisibilityListener is registered
            // against that id.
            val bannerId = topManager.loadCollapsibleBanner(llBannerMain, spec)
            topAdManager.setAdListener(bannerId, BannerVisibilityListener(this@CollageFragment))


            bottomAdManager.loadBanner(
                requireView().findViewById(R.id.llBannerBottomMain),
                BannerRequest().apply { type =1;placementName="collage_bottom" },
            )

            activity?.let {
                // The interstitial is initialized with a default AdConfig. The save and exit paths
                // later show it.
                adManager.initialize(it, AdConfig())
            }
        }


        requireView().findViewById<ZoomStickerView>(R.id.stickerView).stickerListener = StickerActionListener(this)

        // Back presses go to ExitDialogAction, which FragmentNav registers with this fragment as
        // its owner.
        FragmentNav.setBackCallback(this, ExitDialogAction(this))


        requireView().findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener {
            showExitDialog()
        }
        // The Done button starts the save path by opening the size dialog.
        requireView().findViewById<MaterialButton>(R.id.btnDone).setOnClickListener {
            showCollageSizeDialog()
        }



        // Tapping the background clears the layout selection and the selections of the collage
        // and of the stickers.
        requireView().findViewById<ConstraintLayout>(R.id.rootView).setOnClickListener {
            viewModel.layoutSelectionState.value = WrapData<Any>(null)
            viewModel.collageResetRequested.value = true
            viewModel.stickerResetRequested.value = true
        }
        val collageView = requireView().findViewById<CollageView>(R.id.collageView)


        // Selecting a piece is reported to LayoutSelectListener and clearing the selection to
        // LayoutClearListener, each of which receives this fragment.
        collageView.setSelectedListener(LayoutSelectListener(this))
        collageView.setUnSelectedListener(LayoutClearListener(this))

        // Each observer or lambda below receives this fragment so it can reach the views and the
        // view model. The flows are split between collectFlow and collectFlowLatest.
        collectFlow(viewModel.layoutEvent, CollageStateObserver(this))
        collectFlow(viewModel.radius, CollageRadiusObserver(this))
        collectFlow(viewModel.resizePercent, ResizePercentObserver(this))
        // filterIsInstance drops any changeBackgroundState value that is not a Drawable, so the
        // background observer only ever receives drawables.
        collectFlow(viewModel.changeBackgroundState.filterIsInstance<Drawable>(), CollageBackgroundObserver(this))
        collectFlowLatest(viewModel.padding, CollagePaddingCollector(this))
        collectFlowLatest(viewModel.borderColor, BorderColorCollector(this))
        collectFlowLatest(viewModel.pendingSticker, StickerCollector(this))
        collectFlowLatest(viewModel.collageResetRequested, CollageResetCollector(this))
        collectFlowLatest(viewModel.stickerResetRequested, StickerResetCollector(this))
        collectFlowLatest(viewModel.imageJobState, PieceNavigator(this))
        collectFlowLatest(viewModel.layoutSelectionState) { textFeatureNav(it, this) }
        collectFlowLatest(viewModel.sizeChange) { collageSizeChanged(this, it) }
        // These event flows pass through filterNotNull, so only non-null values trigger their
        // actions.
        collectFlowLatest(viewModel.stickerInvalidate.filterNotNull()) { invalidateSticker(this) }
        collectFlowLatest(viewModel.viewUpdate.filterNotNull()) { updateCollageView(this, it) }
        collectFlowLatest(viewModel.clearEvent.filterNotNull()) { clearCollage(this) }
        collectFlowLatest(viewModel.refreshEvent.filterNotNull()) { refreshCollage(this) }
        collectFlowLatest(viewModel.scaleEvent) { scaleCollage(this, it) }
        collectFlow(viewModel.appBarState, AppBarVisibilityObserver(this))
        // featureState values that are not an EditMode never reach SubFeatureObserver.
        collectFlow(viewModel.featureState.filterIsInstance<EditMode>(), SubFeatureObserver(this))
        // Piece actions of the selected panel: each request is applied once, then cleared.
        collectFlowLatest(viewModel.rotationState) {
            // 0f means no rotation is pending. Writing 0f back after rotating stops the same angle
            // being applied again: a value of 90f rotates the piece once and the flow then returns
            // to 0f.
            if (it != 0f) {
                requireView().findViewById<CollageView>(R.id.collageView).rotateSelectedPiece(it)
                viewModel.rotationState.value = 0f
            }
        }
        // optionDVisible flips the piece with false and optionEVisible flips it with true. Each
        // flag is reset to false after a single flip.
        collectFlowLatest(viewModel.optionDVisible) {
            if (it) {
                requireView().findViewById<CollageView>(R.id.collageView).flipSelectedPiece(false)
                viewModel.optionDVisible.value = false
            }
        }
        collectFlowLatest(viewModel.optionEVisible) {
            if (it) {
                requireView().findViewById<CollageView>(R.id.collageView).flipSelectedPiece(true)
                viewModel.optionEVisible.value = false
            }
        }


        // Started after all the collectors above. initData runs inside a loading-state flow,
        // failures go to ErrorHandler and the loaded result goes to CollageDataBinder.
        launchCollect(
            createLoadingStateFlow(viewModel) { initData(viewModel) },
            ErrorHandler(this),
            CollageDataBinder(this)
        )
    }


    override fun onDestroy() {
        super.onDestroy()
        // The layout list is dropped from the activity-scoped view model, which survives this
        // fragment, before the three ad managers are destroyed.
        viewModel.layouts = emptyList()
        topAdManager.onDestroy()
        bottomAdManager.onDestroy()
        adManager.onDestroy()
    }

    /**
     * Records the template as the selected layout and publishes it through layoutSelectionState.
     * The collector of that flow hands it to textFeatureNav.
     */
    fun updateTemplate(template: Sticker?) {
        viewModel.selectedLayout = template
        viewModel.layoutSelectionState.value = WrapData<Any>(template)
    }





    fun getScreenName(): String {
        return "CollageFragment"
    }

    override fun onResume() {
        super.onResume()
    }

    private fun showCollageSizeDialog() {
        // The collage view's current size becomes the dialog's default size.
        val currentSize = requireView().findViewById<CollageView>(R.id.collageView).getCurrentSize()
        val sizeListener = object : ExportSizeDialog.SizeSelectionListener {
            override fun onSizeSelected(size: Size, type: ExportFormat) {
                // Piece and sticker selections are cleared before the save job reads both views.
                requireView().findViewById<CollageView>(R.id.collageView).clearSelection()
                requireView().findViewById<ZoomStickerView>(R.id.stickerView).clearSelection()
                // saveImage receives both views, the chosen ExportFormat and the chosen size, and
                // runs inside a loading-state flow whose result is the saved image's uri.
                val flow = createLoadingStateFlow(viewModel) { saveImage(viewModel, requireView().findViewById<CollageView>(R.id.collageView), requireView().findViewById<ZoomStickerView>(R.id.stickerView),  type, size) }
                // Errors are ignored. A detached activity or a null uri ends the callback without
                // showing an ad or navigating. Otherwise the default ad path is given
                // ResultNavigator with the uri.
                launchCollect(flow, IgnoreThrowable){ imageUri ->
                    AdController.AdControllerHelper.showAdDefault(adManager, activity?:return@launchCollect, ResultNavigator(this@CollageFragment, imageUri ?: return@launchCollect))
                }
            }
        }

        // The dialog is shown on childFragmentManager, so it belongs to this fragment.
        ExportSizeDialog().apply {
            this.defaultSize = currentSize
            this.callback = sizeListener
        }.showIfNotShown(childFragmentManager)
    }


    fun showExitDialog() {
        ConfirmDialogFragment.Builder(requireContext()).apply {
            setTitle(R.string.confirm_title)
            setMessage(R.string.message_exit_collage)
            listener = object : ConfirmDialogFragment.Listener() {
                override fun onAction() {
                    // An ad is attempted only when ConfigFetcher.isEnabled() returns true. If
                    // setVisible(true) also returns true, the exit waits for onAdClosed; otherwise
                    // the screen exits at once. A null activity returns without exiting, and when
                    // the config is disabled the screen exits directly.
                    if (ConfigFetcher.isEnabled()) {
                        if (adManager.setVisible(true)) {
                            adManager.showAd(this@CollageFragment.activity ?: return, true, object : AdDismissCallback {
                                override fun onAdClosed() {
                                    FragmentNav.exit(this@CollageFragment)
                                }
                            })
                        } else {
                            FragmentNav.exit(this@CollageFragment)
                        }
                        return
                    }
                    FragmentNav.exit(this@CollageFragment)
                }
            }
        }.build().showIfNotShown(childFragmentManager)
    }

    /** The view with this id in the fragment's view, or null when there is none. */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    fun getCollageViewModel(): CollageViewModel = viewModel

    companion object {
        const val DEFAULT_INDEX = 0
        /** Read by the click dispatchers before they use this fragment. */
        const val clinitTrigger = 0

        /**
         * A static entry point into the private dialog method for callers outside the class.
         */
        @JvmStatic
        fun showCollageSizeDialog(fragment: CollageFragment) = fragment.showCollageSizeDialog()

        /** The save flow once storage access is settled: opens the size dialog (as ReloadAction). */
        @JvmStatic
        fun continueAfterPermission(fragment: CollageFragment) = fragment.showCollageSizeDialog()
    }
}
