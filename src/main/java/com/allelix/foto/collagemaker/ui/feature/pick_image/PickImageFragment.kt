package com.allelix.foto.collagemaker.ui.feature.pick_image

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.adapter.flex.ItemAdapter
import adrequest.BannerRequest
import app.ads2.AdManager
import app.ads2.AdNetwork
import adsconfig.AdSettings
import adsconfig.AdUnitIds
import app.ads.AdFragment
import billing.PremiumBilling
import app.callbacks2.MultiActionCallback
import com.google.gson.reflect.TypeToken
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.permission.PermissionActivity
import app.config.AdsTypeConfig
import app.contract.PassThroughContract
import ext.gone
import items.ImageItem
import app.adapter.click.SelectedImageItem
import json.GsonHelper
import kotlinx.android.synthetic.main.fragment_pick_image.*
import app.collage.data.UriItem
import pickimage.ObservePickImagesLambda
import pickimage.PickConfig
import pickimage.PickImageDeselectListener
import remote.RemoteConfig
import results.ImageResultCallback
import java.lang.reflect.Type

class PickImageFragment : AdFragment(R.layout.fragment_pick_image) {

    private val viewModel: PickImageViewModel by viewModels()

    var galleryAdapter: ItemAdapter<ImageItem>? = null

    var selectedAdapter: ItemAdapter<SelectedImageItem>? = null

    private val adsManagerLazy: Lazy<AdManager> = lazy {
        // Ad network chosen by the remote "ads_type_config" entry, AdMob by default
        val parsed: Any? = try {
            val json = RemoteConfig.getInstance().getString("ads_type_config")
            val type: Type = object : TypeToken<AdsTypeConfig>() {}.type
            GsonHelper.fromJson(json, type)
        } catch (e: Throwable) {
            null
        }
        val adsTypeConfig = parsed as AdsTypeConfig?
        val network = when (adsTypeConfig?.network) {
            "admob" -> AdNetwork.ADMOB
            "applovin" -> AdNetwork.APPLOVIN
            else -> AdNetwork.ADMOB
        }
        // Passing premium status as a lambda lets it be checked when called, not fixed here.
        AdManager({ !PremiumBilling.isPremiumPurchased() }, network, lifecycle)
    }
    private val bannerManagerLazy: Lazy<AdManager> = lazy {
        val parsed: Any? = try {
            val json = RemoteConfig.getInstance().getString("ads_type_config")
            val type: Type = object : TypeToken<AdsTypeConfig>() {}.type
            GsonHelper.fromJson(json, type)
        } catch (e: Throwable) {
            null
        }
        val adsTypeConfig = parsed as AdsTypeConfig?
        val network = when (adsTypeConfig?.network) {
            "admob" -> AdNetwork.ADMOB
            "applovin" -> AdNetwork.APPLOVIN
            else -> AdNetwork.ADMOB
        }
        AdManager({ !PremiumBilling.isPremiumPurchased() }, network, lifecycle)
    }

    /**
     * Registering results as property initializers keeps this before the fragment starts, as the
     * Activity Result API requires.
     */
    val permissionLauncher =
        registerForActivityResult(PassThroughContract(), MultiActionCallback(this, 2))

    val galleryLauncher = registerForActivityResult(PassThroughContract(), ImageResultCallback(this))

    /**
     * Hides the bottom bar while nothing is selected; with no selected adapter the count is 0.
     */
    fun updateSelectedCount() {
        val itemCount = selectedAdapter?.itemCount ?: 0
        viewModel.configPick.apply {
            tvSelectedCount.text = resources.getString(R.string.format_selected, minCount, maxCount, itemCount)
        }
        val showCount = itemCount > 0
        bottom.isGone = !showCount
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reading value builds any manager not yet created, so onDestroy always has a target.
        adsManagerLazy.value.onDestroy()
        bannerManagerLazy.value.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set before anything reads the lateinit configPick; the default applies when no extra was
        // passed.
        viewModel.configPick = arguments?.getParcelable("extrasTransitionData")
            ?: PickConfig.PickOptions(9, 1, emptyList())

        val adManager = adsManagerLazy.value
        val request = BannerRequest()
        request.setAdUnit(AdUnitIds.banner)
        request.type = 7
        request.option = AdSettings.bannerStyle.get()
        adManager.banner().load(llBannerMain, request)
        toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        buttonStart.setOnClickListener { findNavController().navigate(R.id.action_pick_fragment_to_library_fragment) }
        PermissionActivity.checkPermission(permissionLauncher, this, ObservePickImagesLambda(this))
        // In single-select mode no selected adapter is built, so selectedAdapter stays null.
        if (viewModel.configPick.finishWhenSelectSingle) {
            bottom.gone()
        } else {
            // Seeds the list with URIs already chosen; the other two UriItem fields are left
            // empty.
            val items = viewModel.configPick.currentSelected.map { SelectedImageItem(UriItem(it, "", "")) }.toMutableList()
            val adapter = ItemAdapter(items, 2)
            adapter.setItemClickListener(PickImageDeselectListener(this))
            selectedAdapter = adapter
            recyclerViewSelected.adapter = selectedAdapter
            updateSelectedCount()
        }
    }

    override fun getScreenName(): String = "PickImageFragment"

}
