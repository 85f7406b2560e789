package com.allelix.foto.collagemaker.ui.feature.collage

import android.os.Bundle
import android.util.Size
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import adrequest.AdConfig
import adrequest.BannerRequest
import adrequest.BannerSpec
import adunits.AdPlacements
import adunits.AdSizes
import app.ads2.AdDismissCallback
import app.ads2.AdManager
import app.ads2.AdNetwork
import billing.PremiumBilling
import app.collage.data.ExportFormat
import app.collage.data.WrapData
import app.collage.observe.*
import app.config.AdsTypeConfig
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
import data.flow.createLoadingStateFlow
import ji.sticker.widget.ZoomStickerView
import json.GsonHelper
import remote.RemoteConfig

class CollageFragment : BaseFragment(R.layout.fragment_collage) {

    private val viewModel: CollageViewModel by activityViewModels()
    private val adManager: AdManager
    /**
     * Each banner slot gets its own AdManager, created on first access. A missing, unparseable or
     * unknown banner type falls back to AdMob.
     */
    private val topAdManager by lazy {
        // The ad network for banners comes from the "ads_type_config" remote config entry
        val adsType = try {
            GsonHelper.fromJson<AdsTypeConfig>(
                RemoteConfig.getInstance().getString("ads_type_config"),
                object : TypeToken<AdsTypeConfig>() {}.type
            )
        } catch (e: Throwable) {
            null
        }?.bannerType
        val network = when (adsType) {
            "admob" -> AdNetwork.ADMOB
            "applovin" -> AdNetwork.APPLOVIN
            else -> AdNetwork.ADMOB
        }
        // Premium status is passed as a lambda, so it is checked each time AdManager calls it
        // rather than once here.
        AdManager({ !PremiumBilling.isPremiumPurchased() }, network, this.lifecycle)
    }
    private val bottomAdManager by lazy {
        val adsType = try {
            GsonHelper.fromJson<AdsTypeConfig>(
                RemoteConfig.getInstance().getString("ads_type_config"),
                object : TypeToken<AdsTypeConfig>() {}.type
            )
        } catch (e: Throwable) {
            null
        }?.bannerType
        val network = when (adsType) {
            "admob" -> AdNetwork.ADMOB
            "applovin" -> AdNetwork.APPLOVIN
            else -> AdNetwork.ADMOB
        }
        AdManager({ !PremiumBilling.isPremiumPurchased() }, network, this.lifecycle)
    }

    /**
     * Built eagerly in init, so adManager exists for every use including onDestroy. Its network
     * comes from interstitialType instead of bannerType.
     */
    init {
        // The ad network for interstitials comes from the "ads_type_config" remote config entry
        val adsType = try {
            GsonHelper.fromJson<AdsTypeConfig>(
                RemoteConfig.getInstance().getString("ads_type_config"),
                object : TypeToken<AdsTypeConfig>() {}.type
            )
        } catch (e: Throwable) {
            null
        }?.interstitialType
        val network = when (adsType) {
            "admob" -> AdNetwork.ADMOB
            "applovin" -> AdNetwork.APPLOVIN
            else -> AdNetwork.ADMOB
        }
        adManager = AdManager({ !PremiumBilling.isPremiumPurchased() }, network, this.lifecycle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws NullPointerException if the fragment was opened without arguments or without an
        // extrasTransitionData entry.
        viewModel.transitionData = arguments?.getParcelable("extrasTransitionData")!!

        val topManager = topAdManager
        val llBannerMain = requireView().findViewById<LinearLayout>(R.id.llBannerMain)
        val spec = BannerSpec().apply {
            size = AdSizes.TOP_BANNER
            type = 4
            placement = AdPlacements.TOP.get()
        }
        val currentActivity = activity
        // With no attached activity no banners or collapsible ad are loaded, since the collapsible
        // spec needs the activity.
        if (currentActivity != null) {
            spec.activity = currentActivity
            spec.configKey = "collapsible_editor_config"
            val bannerId = topManager.bannerController.loadCollapsibleBanner(llBannerMain, spec)
            // The listener is tied to the id returned by loadCollapsibleBanner, so it must follow
            // that call.
            topAdManager.setBannerListener(bannerId, BannerVisibilityListener(this@CollageFragment))


            bottomAdManager.bannerController.loadBanner(
                requireView().findViewById(R.id.llBannerBottomMain),
                BannerRequest().apply {  size = AdSizes.BOTTOM_BANNER ; type =1;placement=AdPlacements.BOTTOM.get() },
            )

            activity?.let {
                adManager.showCollapsibleAdIfEligible(it, AdConfig().apply { size = AdSizes.INTERSTITIAL })
            }
        }


        requireView().findViewById<ZoomStickerView>(R.id.stickerView).stickerListener = StickerActionListener(this)

        FragmentNav.setBackCallback(this, ReloadLayoutAction(this))


        requireView().findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener {
            showExitDialog()
        }
        requireView().findViewById<MaterialButton>(R.id.btnDone).setOnClickListener {
            showCollageSizeDialog()
        }



        // Tapping the background clears the layout selection, returns the collage to Idle and
        // shows stickers again.
        requireView().findViewById<ConstraintLayout>(R.id.rootView).setOnClickListener {
            viewModel.layoutSelectionState.value = WrapData(null, 2)
            viewModel.collageState.value = CollageState.Idle
            viewModel.stickersVisible.value = WrapData(true, 18)
        }
        val collageView = requireView().findViewById<CollageView>(R.id.collageView)


        collageView.setSelectedListener(LayoutSelectListener(this))
        collageView.setUnSelectedListener(LayoutClearListener(this))

        collectFlow(viewModel.collageState, CollageStateObserver(this, null))
        collectFlow(viewModel.radius, CollageRadiusObserver(this, null))
        collectFlow(viewModel.resizePercent, ResizePercentObserver(this, null))
        collectFlowLatest(viewModel.background, CollageBackgroundObserver(this, null))
        collectFlow(viewModel.padding, CollagePaddingCollector(this, null))
        collectFlow(viewModel.borderColor, BorderColorCollector(this, null))
        collectFlow(viewModel.pendingSticker, StickerCollector(this, null))
        collectFlowLatest(viewModel.collageVisible, CollageResetCollector(this, null))
        collectFlowLatest(viewModel.stickerVisible, StickerResetCollector(this, null))
        collectFlow(viewModel.imageJobState, PieceNavigator(this, null))
        collectFlow(viewModel.layoutSelectionState, TextFeatureNavCoroutine(this, null))
        collectFlow(viewModel.sizeChange, CollageSizeCoroutine(this, null))
        collectFlowLatest(viewModel.stickerInvalidate, StickerInvalidateCoroutine(this, null))
        collectFlowLatest(viewModel.viewUpdate, CollageViewUpdateCoroutine(this, null))
        collectFlowLatest(viewModel.clearEvent, CollageClearCoroutine(this, null))
        collectFlowLatest(viewModel.refreshEvent, CollageRefreshCoroutine(this, null))
        collectFlowLatest(viewModel.scaleEvent, CollageScaleCoroutine(this, null))
        collectFlowLatest(viewModel.appBarState, AppBarVisibilityObserver(this, null))
        collectFlowLatest(viewModel.subFeature, SubFeatureObserver(this, null))

        // If purchaseEvents is null no observer is attached. The root view is visible only while
        // the value is exactly false; true or null hides it.
        PremiumBilling.purchaseEvents?.observe(viewLifecycleOwner) {
            requireView().findViewById<ConstraintLayout>(R.id.rootView).isVisible = it == false
        }


        // The first collage load runs behind the loading state; failures go to ErrorHandler and
        // results to CollageDataBinder.
        launchCollect(
            createLoadingStateFlow(viewModel, InitCollageCoroutine(viewModel, null)),
            ErrorHandler(this),
            CollageDataBinder(this)
        )
    }


    override fun onDestroy() {
        super.onDestroy()
        // The ViewModel is activity-scoped and outlives this fragment, so its layouts are dropped
        // here.
        viewModel.layouts = emptyList()
        // If onViewCreated never ran, this access creates topAdManager only to destroy it; the
        // same holds for bottomAdManager.
        topAdManager.onDestroy()
        bottomAdManager.onDestroy()
        adManager.onDestroy()
    }

    /**
     * selectedLayout is set before the emission, so it is already current when
     * layoutSelectionState changes.
     */
    fun updateTemplate(template: Sticker) {
        viewModel.selectedLayout = template
        viewModel.layoutSelectionState.value = WrapData(template, 2)
    }





    override fun getScreenName(): String {
        return "CollageFragment"
    }

    override fun onResume() {
        super.onResume()
    }

    private fun showCollageSizeDialog() {
        val currentSize = requireView().findViewById<CollageView>(R.id.collageView).getCurrentSize()
        val sizeListener = object : ExportSizeDialog.SizeSelectionListener {
            override fun onSizeSelected(size: Size?, type: ExportFormat) {
                // Selection and stickers are cleared before the save job reads both views.
                requireView().findViewById<CollageView>(R.id.collageView).clearSelection()
                requireView().findViewById<ZoomStickerView>(R.id.stickerView).clearStickers()
                val flow = createLoadingStateFlow(viewModel, SaveImageCoroutine(viewModel, requireView().findViewById<CollageView>(R.id.collageView), requireView().findViewById<ZoomStickerView>(R.id.stickerView),  type, size, null))
                // Save errors are ignored. On success an ad is offered first and ResultNavigator
                // gets the image uri; with no activity nothing happens.
                launchCollect(flow, IgnoreThrowable){ imageUri ->
                    adManager.showAdDefault(activity?:return@launchCollect, ResultNavigator(this@CollageFragment, imageUri))
                }
            }
        }

        ExportSizeDialog().apply {
            this.defaultSize = currentSize
            this.sizeListener = sizeListener
        }.showIfNotShown(childFragmentManager)
    }


    private fun showExitDialog() {
        ConfirmDialogFragment.Builder(requireContext()).apply {
            setTitle(R.string.confirm_title)
            setMessage(R.string.message_exit_collage)
            listener = object : ConfirmDialogFragment.Listener {
                override fun onAction() {
                    // When ConfigFetcher is disabled the exit is immediate. When enabled, an
                    // eligible ad is shown first and the exit waits for onConfirmed.
                    if (ConfigFetcher.isEnabled()) {
                        if (adManager.shouldShow(true)) {
                            // If the activity is detached at this point, onAction returns without
                            // exiting and the fragment stays open.
                            adManager.showAd(this@CollageFragment.activity ?: return, true, object : AdDismissCallback {
                                override fun onConfirmed() {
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

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
