/*
 * Runs the intro carousel that is shown before the main screen. At construction it picks the
 * banner network from remote config. onCreate builds a pager of three slides with an indicator,
 * wires the Next button, adds an intro banner whose ad events go to IntroCompletedCallback, and
 * preloads a native ad. When pendingIntroFinish is true at the next onResume, the activity records
 * that the intro was shown, runs the permission step, then opens MainActivity and closes itself.
 */
package com.allelix.foto.collagemaker.ui.feature.intro

import app.adapter.flex.ItemAdapter
import adloader.NativeAdLoader
import app.ads2.AdManager
import app.ads2.AdNetwork
import adunit.AdPlacement
import adunit.AdSize
import android.os.Bundle
import app.adrequests.BannerRequest
import billing.PremiumBilling
import com.google.gson.reflect.TypeToken
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.databinding.ActivityIntroBinding
import com.allelix.foto.collagemaker.ui.MainActivity
import com.allelix.foto.collagemaker.ui.feature.permission.PermissionActivity
import app.config.AdsTypeConfig
import app.intro.IntroBaseActivity
import app.intro.IntroCompletedCallback
import app.intro.IntroItemViewBinder
import app.intro.IntroPagerPageListener
import java.lang.reflect.Type
import json.GsonHelper
import onboarding.NextClickListener
import app.prefs.FontLoader
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class IntroActivity : IntroBaseActivity() {

    companion object {
        /**
         * Slide images in display order; the size of this array sets the number of pages.
         */
        private val slideDrawables = arrayOf(R.drawable.ss1, R.drawable.ss2, R.drawable.ss3)

        @JvmField
        val companion: Companion = this
    }

    lateinit var binding: ActivityIntroBinding
    /**
     * onResume writes to this, so it must be assigned before pendingIntroFinish becomes true, or
     * the write fails as uninitialized.
     */
    lateinit var sharePref: FontLoader
    val adManager: AdManager
    var pendingIntroFinish = false

    init {
        // The ad network comes from remote config; anything other than "applovin" falls back to AdMob.
        val parsedConfig: Any? = try {
            val json = FirebaseRemoteConfig.getInstance().getString("ads_type_config")
            val type: Type = object : TypeToken<AdsTypeConfig>() {}.type
            GsonHelper.fromJson(json, type)
        } catch (e: Throwable) {
            null
        }
        val adsTypeConfig = parsedConfig as AdsTypeConfig?
        val adNetwork = when (adsTypeConfig?.bannerAdsType) {
            "admob" -> AdNetwork.ADMOB
            "applovin" -> AdNetwork.APPLOVIN
            else -> AdNetwork.ADMOB
        }
        adManager = AdManager({ !PremiumBilling.isPremiumPurchased() }, adNetwork, lifecycle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnNext.setOnClickListener(NextClickListener(this, 5))
        binding.viewPager.adapter = ItemAdapter(slideDrawables.map(::IntroItemViewBinder).toList(), 2)
        binding.viewPager.registerOnPageChangeCallback(IntroPagerPageListener(this))
        binding.indicatorView.setIndicatorGap(20)
        binding.indicatorView.setIndicatorDrawable(R.drawable.id_normal, R.drawable.id_checked)
        binding.indicatorView.setupWithViewPager(binding.viewPager)
        val bannerRequest = BannerRequest()
        bannerRequest.setAdUnit(AdPlacement.INTRO_BANNER)
        bannerRequest.type = 7
        bannerRequest.size = AdSize.BANNER.get()
        bannerRequest.collapsible = false
        // addBanner returns an id, and that id ties IntroCompletedCallback to this banner's events
        // only.
        val bannerId = adManager.addBanner(binding.lnBanner, bannerRequest)
        adManager.onAdEvent(bannerId, IntroCompletedCallback(this))
        NativeAdLoader.loadNativeAd(this, AdPlacement.INTRO_NATIVE)
    }

    override fun onResume() {
        super.onResume()
        if (pendingIntroFinish) {
            // The flag is cleared first so a later resume cannot repeat the finish sequence. The
            // preference is saved before navigation so the intro is marked as shown even if the
            // next steps are interrupted.
            pendingIntroFinish = false
            sharePref.putBoolean("PREF_SHOWED_INTRO", true)
            PermissionActivity.requestThen(this) { MainActivity.start(this) }
            // Called right after the permission step is requested, so the intro leaves the back
            // stack whether or not MainActivity has started yet.
            finish()
        }
    }

}
