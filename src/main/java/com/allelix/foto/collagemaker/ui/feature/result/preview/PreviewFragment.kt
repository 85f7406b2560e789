/*
 * Shows a full-screen preview of an image uri taken from the fragment arguments, with a banner ad
 * below it. onViewCreated wires the toolbar and a tap on the root view to leave the screen, loads
 * the image, then adds the banner. Ads go through two lazily built AdManagers, each given a
 * not-premium check and an ad network read from remote config. onDestroy releases both managers.
 */
package com.allelix.foto.collagemaker.ui.feature.result.preview

import app.ads2.AdManager
import app.ads2.AdNetwork
import adunit.AdStyles
import adunit.AdUnitIds
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.adrequests.BannerRequest
import app.ads.AdFragment
import com.google.android.material.appbar.MaterialToolbar
import com.google.gson.reflect.TypeToken
import com.allelix.foto.collagemaker.R
import editor.callbacks.FragmentNav
import android.view.View.OnClickListener
import util.loadImage
import json.GsonHelper
import app.config.AdsTypeConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class PreviewFragment : AdFragment(R.layout.fragment_collage_preview) {
    private fun setToolbar(): View {
        // The toolbar's back button calls FragmentNav.popBack, whereas a tap on the root view
        // calls FragmentNav.navigateBack.
        return requireView().requireViewById<MaterialToolbar>(R.id.toolbar).apply { setNavigationOnClickListener(OnClickListener { FragmentNav.popBack(this@PreviewFragment) }) }
    }

    private fun setUpClickEvents() {
        requireView().requireViewById<ConstraintLayout>(R.id.rootView).apply { setOnClickListener(OnClickListener { FragmentNav.navigateBack(this@PreviewFragment) }) }
    }

    private fun applyParameters() {
        // With no arguments or no such key, uri is null and is still handed to loadImage.
        val uri = arguments?.getParcelable<Uri>("extrasTransitionData")
        requireView().requireViewById<AppCompatImageView>(R.id.imagePreview).loadImage(uri, -1, -1)
    }

    /**
     * Lazy, so readAdNetwork runs on first access, which happens in setUpUI.
     */
    private val primaryAds = lazy {
        AdManager(
            PreviewNotPremiumCheckA,
            readAdNetwork(),
            lifecycle
        )
    }
    private val secondaryAds = lazy {
        AdManager(
            PreviewNotPremiumCheckB,
            readAdNetwork(),
            lifecycle
        )
    }

    // Picks the ad network from the "ads_type_config" remote value; AdMob unless it says "applovin"
    private fun readAdNetwork(): AdNetwork {
        var adsTypeConfig: AdsTypeConfig? = null
        // Any exception while reading or parsing the remote value is swallowed, which leaves
        // adsTypeConfig null.
        try {
            val json = FirebaseRemoteConfig.getInstance().getString("ads_type_config")
            val type = object : TypeToken<AdsTypeConfig>() {}.type
            adsTypeConfig = GsonHelper.fromJson(json, type)
        } catch (e: Throwable) {
        }
        // A null config or any string other than exactly "applovin" gives ADMOB.
        return when (adsTypeConfig?.interstitialAdsType) {
            "admob" -> AdNetwork.ADMOB
            "applovin" -> AdNetwork.APPLOVIN
            else -> AdNetwork.ADMOB
        }
    }

    /**
     * applyParameters and setUpUI both call requireView, so they run here, once the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar()
        setUpClickEvents()
        applyParameters()
        setUpUI()
    }

    override val screenName: String
        get() = "PreviewFragment"

    override fun onDestroy() {
        super.onDestroy()
        // Reading .value builds either manager if it was never made, then releases it.
        primaryAds.value.onDestroy()
        secondaryAds.value.onDestroy()
    }

    private fun setUpUI() {
        // Forces creation of the primary manager and adds the banner to llBannerMain.
        val adManager = primaryAds.value
        val bannerLayout = requireView().requireViewById<LinearLayout>(R.id.llBannerMain)
        val bannerRequest = BannerRequest()
        bannerRequest.setAdUnitId(AdUnitIds.banner)
        bannerRequest.type = 7
        bannerRequest.style = AdStyles.BANNER.build()
        adManager.addBanner(bannerLayout, bannerRequest)
    }
    companion object {
        const val INITIAL_INDEX = 0
    }
}
