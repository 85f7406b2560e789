/*
 * Lets the user edit a collage text and returns the result to the fragment that launched it
 * through start, prefilling the field from the optional transition data. onCreate also starts a
 * quote-loading flow from the view model and sets up one interstitial and two banner ad managers.
 * Each manager takes its ad network from the remote ads-type config, and all three are released in
 * onDestroy.
 */
package com.allelix.foto.collagemaker.ui.feature.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.gson.reflect.TypeToken
import com.allelix.foto.collagemaker.R
import app.adapter.flex.ItemAdapter
import app.adapter.click.QuoteCategoryItem
import app.dialog2.BaseProgressActivity
import app.config.AdsTypeConfig
import app.ads2.AdManager
import app.ads2.AdNetwork
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfig
import app.adrequests.AdConfig
import app.adrequests.BannerRequest
import app.adrequests.BannerSpec
import adunit.AdUnitIds
import billing.PremiumBilling
import json.GsonHelper
import data.flow.createLoadingStateFlow
import edittext.BannerToggleListener
import edittext.EditTextTransitionData
import edittext.fetchQuotes
import edittext.QuotesLoadedHandler
import java.lang.reflect.Type
import com.applovin.exoplayer2.a.ProjectActionHandler

class EditCollageTextActivity : BaseProgressActivity(R.layout.activity_collage_edit_text) {

    /**
     * Re-reads the premium state on every call, so a purchase made while the activity is open is
     * reflected the next time it is invoked.
     */
    private object CollageTextAdsCheck : () -> Boolean {
        override fun invoke(): Boolean = !PremiumBilling.isPremiumPurchased()
    }

    /**
     * Built as the activity is constructed, so its config read happens before onCreate runs.
     */
    @JvmField
    val adManager: AdManager =
        AdManager(CollageTextAdsCheck, adNetworkOf(loadAdsTypeConfig()?.interstitialAdsType), lifecycle)
    internal lateinit var adapter: ItemAdapter<QuoteCategoryItem>
    /**
     * Lazy, so this manager's network is read from the remote config only when onCreate first
     * touches value.
     */
    private val mainBannerManager: Lazy<AdManager> =
        lazy { AdManager(AdsEnabledCheckB, adNetworkOf(loadAdsTypeConfig()?.bannerAdsType), lifecycle) }
    private val bottomBannerManager: Lazy<AdManager> =
        lazy { AdManager(AdsEnabledCheck, adNetworkOf(loadAdsTypeConfig()?.bannerAdsType), lifecycle) }

    private val viewModel: EditTextViewModel by viewModels()

    companion object {
        fun start(fragment: Fragment, transitionData: EditTextTransitionData?) {
            val intent = Intent(fragment.requireContext(), EditCollageTextActivity::class.java).apply {
                putExtra("extrasTransitionData", transitionData)
            }
            // The fragment must match request code 116 in its result callback to read the edited
            // text.
            fragment.startActivityForResult(intent, 116)
        }

        private fun loadAdsTypeConfig(): AdsTypeConfig? {
            var config: Any? = null
            try {
                // Read afresh on each call, so each of the three managers fetches and parses the
                // config on its own.
                val json = RemoteConfig.getInstance().getString("ads_type_config")
                val type: Type = object : TypeToken<AdsTypeConfig>() {}.type
                config = GsonHelper.fromJson(json, type)
            } catch (e: Throwable) {
                // A missing or malformed config falls back to the default network.
            }
            return config as AdsTypeConfig?
        }

        // AppLovin only when the config asks for it explicitly, AdMob otherwise.
        private fun adNetworkOf(name: String?): AdNetwork =
            if (name != "admob" && name == "applovin") AdNetwork.APPLOVIN else AdNetwork.ADMOB
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (findCachedView(R.id.toolbar) as MaterialToolbar).setNavigationOnClickListener { finish() }
        (findCachedView(R.id.toolbar) as MaterialToolbar).setOnMenuItemClickListener(ProjectActionHandler(this))

        (findCachedView(R.id.buttonClear) as MaterialButton).setOnClickListener {
            (findCachedView(R.id.edt) as AppCompatEditText).setText("")
        }

        // Wraps fetchQuotes in a loading-state flow, and QuotesLoadedHandler, bound to this
        // activity, handles its success result.
        observeResult(
            viewModel.createLoadingStateFlow { viewModel.fetchQuotes() },
            onSuccess = QuotesLoadedHandler(this)
        )

        // With no extra, the field stays empty; otherwise it is prefilled with the text passed to
        // start.
        val data = intent?.getParcelableExtra<EditTextTransitionData?>("extrasTransitionData")
        data?.let {
            (findCachedView(R.id.edt) as AppCompatEditText).setText(it.currentText)
        }

        adManager.initialize(this, AdConfig().apply {
            setAdUnitId(AdUnitIds.INTERSTITIAL)
        })

        val mainBannerLayout = findCachedView(R.id.llBannerMain) as LinearLayout
        mainBannerManager.value.loadBanner(mainBannerLayout, BannerRequest().apply {
            setAdUnitId(AdUnitIds.BANNER)
            type = 1
        })

        // bottom banner
        val bottomBannerLayout = findCachedView(R.id.llBannerBottom) as LinearLayout
        // The returned id identifies this banner, so the toggle listener below is attached to
        // exactly this banner after its load has started.
        val bottomBannerId = bottomBannerManager.value.loadCollapsibleBanner(
            bottomBannerLayout,
            BannerSpec().apply {
                setAdUnitId(AdUnitIds.COLLAPSIBLE_BANNER)
                type = 4
                activity = this@EditCollageTextActivity
                configKey = "collapsible_config"
            }
        )
        bottomBannerManager.value.setAdListener(bottomBannerId, BannerToggleListener(this))
    }

    /**
     * Puts the field's current text under "extrasResultText" with RESULT_OK and then finishes,
     * which delivers it to the fragment that called start.
     */
    fun returnResult() {
        val data = Intent().apply {
            putExtra("extrasResultText",
                (findCachedView(R.id.edt) as AppCompatEditText).text.toString()
            )
        }
        setResult(Activity.RESULT_OK, data)
        finish()
    }


    /**
     * super runs first, then all three managers are released; accessing value here creates a
     * banner manager if onCreate never did.
     */
    override fun onDestroy() {
        super.onDestroy()
        bottomBannerManager.value.onDestroy()
        mainBannerManager.value.onDestroy()
        adManager.onDestroy()
    }

    val viewCache = mutableMapOf<Int, View?>()
    /**
     * getOrPut treats a stored null as absent, so an id that was not found is looked up again on
     * every call.
     */
    fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) { findViewById(id) }
    }
}
