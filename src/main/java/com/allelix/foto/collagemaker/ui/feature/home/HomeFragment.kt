/*
 * Builds the home screen, from which the user starts each editor flow. At construction it reads
 * the interstitial network from remote config and creates an AdManager tied to this fragment's
 * lifecycle. Each time the view is created it shows or hides the premium button, preloads native
 * ads, attaches a click listener to each button and observes the image-picker results that lead
 * into the editors. Home actions can be run through performAction so that an interstitial may show
 * before they start.
 */
package com.allelix.foto.collagemaker.ui.feature.home

import adloader.NativeAdLoader
import app.ads2.AdManager
import app.ads2.AdNetwork
import adunit.AdPlacement
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.ads.AdFragment
import billing.PremiumBilling
import blur.EditClickListener
import app.home.navigation.CollageResultCallback
import app.home.navigation.EditorResultCallback
import app.home.navigation.FreeStyleResultCallback
import app.home.navigation.PipResultCallback
import app.preview.PreviewImagesResult
import collage.CollageClickListener
import com.google.gson.reflect.TypeToken
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.permission.PermissionActivity
import app.config.AdsTypeConfig
import app.contract.PassThroughContract
import app.util.hide
import app.util.show
import app.background.ActionClickListener
import java.lang.reflect.Type
import json.GsonHelper
import kotlinx.android.synthetic.main.fragment_home.*
import editor.callbacks.FragmentNav
import pip.PipClickListener
import premium.PremiumClickListener
import project.ProjectClickListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.app.ui.ActivityResultHandler
import settings.SettingsClickListener

class HomeFragment : AdFragment(R.layout.fragment_home) {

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
        val adNetwork = when (adsTypeConfig?.interstitialAdsType) {
            "admob" -> AdNetwork.ADMOB
            "applovin" -> AdNetwork.APPLOVIN
            else -> AdNetwork.ADMOB
        }
        // Premium status is passed as a lambda, so AdManager reads it whenever it calls it instead
        // of getting a value fixed at construction.
        AdManager({ !PremiumBilling.isPremiumPurchased() }, adNetwork, lifecycle)
    }

    val viewModel: HomeViewModel by viewModels()

    /**
     * The launcher is registered as a field initializer, which satisfies the AndroidX rule that
     * registration must happen before the fragment is started.
     */
    val permissionLauncher = registerForActivityResult(
        PassThroughContract(),
        ActivityResultHandler(this)
    )

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun requestPermissionThen(homeFragment: HomeFragment, nextAction: () -> Unit) {
            PermissionActivity.requestThen(homeFragment) { nextAction() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Checked once per view creation, so a purchase made while this view exists only changes
        // the button after the view is rebuilt.
        if (!PremiumBilling.isPremiumPurchased()) {
            buttonPremium.show()
        } else {
            buttonPremium.hide()
        }
        // Native ads are preloaded here for the home screen and the four editor placements; each
        // call is skipped while the fragment has no activity.
        activity?.also { NativeAdLoader.loadNativeAd(it, AdPlacement.HOME_NATIVE) }
        activity?.also { NativeAdLoader.loadNativeAd(it, AdPlacement.EDITOR_COLLAGE_NATIVE) }
        activity?.also { NativeAdLoader.loadNativeAd(it, AdPlacement.EDITOR_PIP_NATIVE) }
        activity?.also { NativeAdLoader.loadNativeAd(it, AdPlacement.EDITOR_FREE_STYLE_NATIVE) }
        activity?.also { NativeAdLoader.loadNativeAd(it, AdPlacement.EDITOR_EDIT_NATIVE) }
        buttonSettings.setOnClickListener(SettingsClickListener(this, 4))
        buttonCollage.setOnClickListener(CollageClickListener(this, 4))
        buttonPip.setOnClickListener(PipClickListener(this, 4))
        buttonFreeStyle.setOnClickListener(ActionClickListener(this, 5))
        buttonEdit.setOnClickListener(EditClickListener(this, 3))
        buttonProject.setOnClickListener(ProjectClickListener(this, 3))
        buttonPremium.setOnClickListener(PremiumClickListener(this, 4))
        // Each picker result is read by key; a null LiveData means no observer is attached.
        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and do not pile up when it is recreated.
        FragmentNav.getResult<PreviewImagesResult>(this, "result_pick_images_collages")?.let {
            it.observe(
                viewLifecycleOwner,
                CollageResultCallback(this, this)::invoke
            )
        }
        FragmentNav.getResult<List<String>>(this, "result_pick_images_free_style")?.let {
            it.observe(
                viewLifecycleOwner,
                FreeStyleResultCallback(this, this)::invoke
            )
        }
        FragmentNav.getResult<List<String>>(this, "result_pick_pip_images")?.let {
            it.observe(viewLifecycleOwner, PipResultCallback(this, this)::invoke)
        }
        FragmentNav.getResult<List<String>>(this, "result_pick_image_editor")?.let {
            it.observe(
                viewLifecycleOwner,
                EditorResultCallback(this, this)::invoke
            )
        }
    }

    /** Runs [action] after an interstitial, or at once when none shows (the home actions' gate). */
    fun performAction(action: () -> Unit) = showAdThen(action)

    /**
     * Fixed screen label exposed to AdFragment.
     */
    override val screenName: String get() {
        return "HomeFragment"
    }


}
