package com.allelix.foto.collagemaker.ui.feature.result.preview

import app.ads2.AdManager
import app.ads2.AdNetwork
import adunit.AdSettings
import adunit.AdUnitIds
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import banner.BannerRequest
import app.ads.AdFragment
import com.google.android.material.appbar.MaterialToolbar
import com.google.gson.reflect.TypeToken
import com.allelix.foto.collagemaker.R
import app.clicks.ClickDispatcher
import app.layout.ClickHandler
import image.loadImage
import json.GsonHelper
import app.config.AdsTypeConfig
import app.language.ConfigFetcher

/**
 * Shows one image passed in the arguments, with a banner ad.
 */
class PreviewFragment : AdFragment(R.layout.fragment_collage_preview) {
    private fun setToolbar(): View {
        return requireView().findViewById<MaterialToolbar>(R.id.toolbar).apply { setNavigationOnClickListener(ClickHandler(this@PreviewFragment, 7)) }
    }

    private fun setUpClickEvents() {
        requireView().findViewById<ConstraintLayout>(R.id.rootView).apply { setOnClickListener(ClickDispatcher(this@PreviewFragment, 5)) }
    }

    private fun applyParameters() {
        // If there are no arguments or the key is missing, the URI is null and loadImage receives
        // null.
        val uri = arguments?.getParcelable<Uri>("extrasTransitionData")
        requireView().findViewById<AppCompatImageView>(R.id.imagePreview).loadImage(uri, -1, -1)
    }

    /**
     * Created on first access; reads the ad network config at that moment.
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
        // A missing key, malformed JSON or any throw leaves the config null, so the result is
        // AdMob.
        try {
            val json = ConfigFetcher.getInstance().getString("ads_type_config")
            val type = object : TypeToken<AdsTypeConfig>() {}.type
            adsTypeConfig = GsonHelper.fromJson(json, type)
        } catch (e: Throwable) {
        }
        return when (adsTypeConfig?.type) {
            "admob" -> AdNetwork.ADMOB
            "applovin" -> AdNetwork.APPLOVIN
            else -> AdNetwork.ADMOB
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // All these steps call requireView, so they can only run once the view exists, here or
        // later.
        super.onViewCreated(view, savedInstanceState)
        setToolbar()
        setUpClickEvents()
        applyParameters()
        setUpUI()
    }

    override fun getScreenName(): String {
        return "PreviewFragment"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Accessing value here creates a manager that was never used, only to destroy it.
        primaryAds.value.onDestroy()
        secondaryAds.value.onDestroy()
    }

    private fun setUpUI() {
        val adManager = primaryAds.value
        val bannerLayout = requireView().findViewById<LinearLayout>(R.id.llBannerMain)
        val bannerRequest = BannerRequest()
        bannerRequest.setAdUnitIds(AdUnitIds.banner)
        bannerRequest.layoutType = 7
        bannerRequest.settings = AdSettings.bannerSettings.get()
        adManager.bannerLoader().load(bannerLayout, bannerRequest)
    }
    companion object {
        const val INITIAL_INDEX = 0
    }
}
