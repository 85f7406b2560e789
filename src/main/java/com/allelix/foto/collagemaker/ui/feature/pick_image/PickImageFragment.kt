/*
 * Runs an image-picking screen. When the view is created, it reads pick options from the
 * arguments, attaches a banner, wires the toolbar and start button, and starts the permission
 * check. The permission launcher repeats that check on an OK result and otherwise navigates back.
 * Unless the options finish on a single selection, it builds a list from the preselected images
 * and keeps the count label and bottom bar in step with that list. Two lazily built ad managers
 * take their network from a remote config entry and are destroyed with the view, along with a
 * cache of looked-up views.
 */
package com.allelix.foto.collagemaker.ui.feature.pick_image

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import editor.callbacks.FragmentNav
import app.adapter.flex.ItemAdapter
import app.adrequests.BannerRequest
import app.ads2.AdManager
import app.ads2.AdNetwork
import adunit.AdUnitIds
import app.ads.AdFragment
import billing.PremiumBilling
import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.google.gson.reflect.TypeToken
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.permission.PermissionActivity
import app.config.AdsTypeConfig
import app.contract.PassThroughContract
import app.util.gone
import app.adapter.click.BaseItem as ImageItem
import app.adapter.click.SelectedImageItem
import json.GsonHelper
import kotlinx.android.synthetic.main.fragment_pick_image.*
import app.collage.data.UriItem
import pickimage.ObservePickImagesLambda
import pickimage.PickConfig
import pickimage.PickImageDeselectListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfig
import click.FragmentClickListener
import results.ImageResultCallback
import java.lang.reflect.Type

class PickImageFragment : AdFragment(R.layout.fragment_pick_image) {

    val viewModel: PickImageViewModel by viewModels()

    var galleryAdapter: ItemAdapter<ImageItem>? = null

    var selectedAdapter: ItemAdapter<SelectedImageItem>? = null

    /**
     * Built on first use. A missing, unparsable or unknown interstitialAdsType value falls back to
     * AdMob. The premium check is passed as a lambda, so AdManager reads the premium state
     * whenever it calls it.
     */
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
        val network = when (adsTypeConfig?.interstitialAdsType) {
            "admob" -> AdNetwork.ADMOB
            "applovin" -> AdNetwork.APPLOVIN
            else -> AdNetwork.ADMOB
        }
        AdManager({ !PremiumBilling.isPremiumPurchased() }, network, lifecycle)
    }
    /**
     * Same parsing as the interstitial manager, but it keys on bannerAdsType.
     */
    private val bannerManagerLazy: Lazy<AdManager> = lazy {
        val parsed: Any? = try {
            val json = RemoteConfig.getInstance().getString("ads_type_config")
            val type: Type = object : TypeToken<AdsTypeConfig>() {}.type
            GsonHelper.fromJson(json, type)
        } catch (e: Throwable) {
            null
        }
        val adsTypeConfig = parsed as AdsTypeConfig?
        val network = when (adsTypeConfig?.bannerAdsType) {
            "admob" -> AdNetwork.ADMOB
            "applovin" -> AdNetwork.APPLOVIN
            else -> AdNetwork.ADMOB
        }
        AdManager({ !PremiumBilling.isPremiumPurchased() }, network, lifecycle)
    }

    val permissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(PassThroughContract()) { result ->
            // On OK the flow moves on to the permission request. Any other result goes back through
            // the activity's back dispatcher.
            if (result.resultCode == Activity.RESULT_OK) {
                PermissionActivity.checkPermission(permissionLauncher, this, ObservePickImagesLambda(this))
            } else {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }

    val galleryLauncher = registerForActivityResult(PassThroughContract(), ImageResultCallback(this))

    /**
     * With no selected adapter, as in single-select mode, the count is 0. The label then shows
     * zero and the bottom bar is hidden. For example, with 3 selected the label is formatted from
     * minCount, maxCount and 3, and the bar is visible.
     */
    fun updateSelectedCount() {
        val itemCount = selectedAdapter?.itemCount ?: 0
        viewModel.configPick.apply {
            tvSelectedCount.text = resources.getString(R.string.format_selected, minCount, maxCount, itemCount)
        }
        val showCount = itemCount > 0
        bottom.visibility = if (showCount) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reading value here creates a manager that was never used, only so that it can be
        // destroyed.
        adsManagerLazy.value.onDestroy()
        bannerManagerLazy.value.onDestroy()
        // Clearing the cache keeps a recreated view from being served views of the old layout.
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // configPick is lateinit, so it must be assigned before anything else reads it. Without
        // arguments, default options are built from 9, 1 and an empty list.
        viewModel.configPick = arguments?.getParcelable("extrasTransitionData")
            ?: PickConfig.PickOptions(9, 1, emptyList())

        // Building the banner manager here is that lazy value's first use on this view.
        val adManager = bannerManagerLazy.value
        val request = BannerRequest()
        request.setAdUnit(AdUnitIds.banner)
        request.type = 7
        adManager.addBanner(llBannerMain, request)
        toolbar.setNavigationOnClickListener { FragmentNav.navigateUp(this) }
        buttonStart.setOnClickListener(FragmentClickListener(this, 4))
        PermissionActivity.checkPermission(permissionLauncher, this, ObservePickImagesLambda(this))
        if (viewModel.configPick.finishWhenSelectSingle) {
            bottom.gone()
        } else {
            // Each preselected Uri is wrapped with empty strings for the item's other two fields.
            val items = viewModel.configPick.currentSelected.map { SelectedImageItem(UriItem(it, "", "")) }.toMutableList()
            val adapter = ItemAdapter(items, 2)
            adapter.setItemClickListener(PickImageDeselectListener(this))
            selectedAdapter = adapter
            recyclerViewSelected.adapter = selectedAdapter
            // Runs after the adapter is attached, so the label and bar reflect the preselected
            // items right away.
            updateSelectedCount()
        }
    }

    override val screenName: String get() = "PickImageFragment"

    private val viewCache = mutableMapOf<Int, View>()

    /** Caches looked-up views of the current layout; views that are not found are not cached. */
    fun findCachedViewById(id: Int): View? {
        viewCache[id]?.let { return it }
        // When there is no view or the id is missing, the method returns null and caches nothing,
        // so a later call looks the id up again.
        val found = view?.findViewById<View>(id) ?: return null
        viewCache[id] = found
        return found
    }

    /** Runs [action] after the interstitial (or at once when none shows). */
    fun performAction(action: () -> Unit) = showAdThen(action)

    companion object {
        @JvmField
        val NO_SELECTION = -1
    }

}
