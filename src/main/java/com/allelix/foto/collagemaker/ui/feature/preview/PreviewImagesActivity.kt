/*
 * Shows the preview images passed in through the intent, with a banner ad and, for one transition
 * type, a native ad. If the transition extra is missing it finishes at once. Otherwise it stores
 * the extra in the view model, starts a temp-file cleanup and loads the list items through a
 * loading flow into the adapter. Returning from an image edit replaces the item at the view
 * model's selected index. A tagged OK result from the launcher ends the activity with the
 * adapter's image paths.
 */
package com.allelix.foto.collagemaker.ui.feature.preview

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.gson.reflect.TypeToken
import com.allelix.foto.collagemaker.R
import app.adapter.flex.ItemAdapter
import adloader.NativeAdLoader
import app.ads2.AdManager
import app.ads2.AdNetwork
import adunit.AdPlacement
import adunit.AdUnitIds
import app.adrequests.BannerRequest
import app.dialog2.BaseProgressActivity
import billing.PremiumBilling
import app.config.AdsTypeConfig
import app.contract.PassThroughContract
import app.layout.ClickHandler
import data.flow.createLoadingStateFlow
import json.GsonHelper
import kotlinx.coroutines.launch
import app.preview.cleanTempFile
import app.preview.prepareItems
import app.preview.PreviewImageItem
import app.preview.PreviewImagesResult
import app.preview.PreviewImagesTransition
import app.preview.PreviewListObserver
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfig

class PreviewImagesActivity : BaseProgressActivity(R.layout.activity_preview_images) {
    val viewCache = LinkedHashMap<Int, View>()
    val viewModelDelegate = ViewModelLazy(
        PreviewImagesViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )
    val viewModel by viewModelDelegate
    val adapterLazy = lazy { ItemAdapter<PreviewImageItem>() }
    val adapter by adapterLazy

    // The ad network comes from the "ads_type_config" remote value; AdMob unless it names AppLovin
    val adManager: AdManager = run {
        // Any exception from reading or parsing the config yields null, and null or an unknown
        // bannerAdsType value falls to ADMOB.
        val adsTypeConfig = (try {
            val json = RemoteConfig.getInstance().getString("ads_type_config")
            val type = object : TypeToken<AdsTypeConfig>() {}.type
            GsonHelper.fromJson(json, type)
        } catch (e: Throwable) {
            null
        }) as AdsTypeConfig?
        val adNetwork = when (adsTypeConfig?.bannerAdsType) {
            "admob" -> AdNetwork.ADMOB
            "applovin" -> AdNetwork.APPLOVIN
            else -> AdNetwork.ADMOB
        }
        // Premium status is passed as a lambda, so it is read whenever AdManager calls it, not
        // once at construction.
        AdManager({ PremiumBilling.isPremiumPurchased().not() }, adNetwork, lifecycle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this extra nothing else can work, so the activity finishes before touching any
        // views.
        val transitionData = intent?.getParcelableExtra<PreviewImagesTransition>(EXTRAS_TRANSITION_DATA)
        val hasTransition = if (transitionData != null) {
            viewModel.transitionData = transitionData
            // viewModelScope outlives activity recreation, so the cleanup is not cancelled by a
            // rotation.
            viewModel.viewModelScope.launch { cleanTempFile(viewModel) }
            true
        } else {
            false
        }
        if (hasTransition.not()) {
            finish()
            return
        }

        val bannerLayout = findCachedView(R.id.ln_banner) as LinearLayout
        val bannerRequest = BannerRequest().apply {
            setAdUnitId(AdUnitIds.BANNER)
            type = 7
        }
        adManager.addBanner(bannerLayout, bannerRequest)
        // Transition data is non-null here. A null type counts as 0, and only type 2 loads the
        // native ad.
        if ((viewModel.transitionData?.type ?: 0) == 2) {
            NativeAdLoader.loadNativeAd(this, AdPlacement.EDITOR_COLLAGE_NATIVE)
        }
        (findCachedView(R.id.toolbar) as MaterialToolbar).setNavigationOnClickListener { finish() }
        (findCachedView(R.id.btnNext) as MaterialButton).setOnClickListener(ClickHandler(this, 6))

        observeResult(
            createLoadingStateFlow(viewModel) { prepareItems(viewModel) },
            onSuccess = PreviewListObserver(this)
        )
    }

    /**
     * The result lists the image paths in current adapter order, including edits made in
     * onActivityResult, plus sourceTag, which may still be null.
     */
    fun finishWithResult() {
        setResult(
            RESULT_OK, Intent().putExtra(EXTRAS_TRANSITION_DATA, PreviewImagesResult(
                adapter.items.map { it.imagePath },
                viewModel.sourceTag
            ))
        )
        finish()
        // Zero animation resources turn off the exit animation.
        @Suppress("DEPRECATION")
        overridePendingTransition(0, 0)
    }

    /**
     * Only RESULT_OK with EDIT_IMAGE_REQUEST_CODE and a non-null data string changes the list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == EDIT_IMAGE_REQUEST_CODE && data != null) {
                val imagePath = data.dataString ?: return
                val targetPosition = viewModel.selectedIndex
                // The bounds check rejects the default of -1 and stale indexes. For example, with
                // 3 items an index of 3 is ignored.
                if (targetPosition >= 0 && targetPosition <= adapter.items.size - 1) {
                    adapter.items[targetPosition] = PreviewImageItem(imagePath)
                    adapter.notifyItemChanged(targetPosition)
                }
            }
        }
    }

    /**
     * It is registered as a property initializer, so registration happens before the activity is
     * started, which the Activity Result API requires.
     */
    val resultLauncher =
        registerForActivityResult(PassThroughContract()) { result ->
            // Only an OK result carrying the "extrasTransitionData" tag finishes with it.
            if (result.resultCode == RESULT_OK) {
                val tag = result.data?.getStringExtra(EXTRAS_TRANSITION_DATA)
                if (tag != null) {
                    // The tag is stored before finishWithResult runs.
                    viewModel.sourceTag = tag
                    finishWithResult()
                }
            }
        }

    /**
     * A found view is cached for the activity's lifetime, and a null lookup is retried on the next
     * call.
     */
    fun findCachedView(@IdRes id: Int): View? =
        viewCache.getOrElse(id) {
            findViewById<View>(id)?.also { viewCache[id] = it }
        }

    companion object {
        /**
         * Serves three uses: the key for the incoming transition parcelable, the outgoing result,
         * and the tag read in resultLauncher.
         */
        const val EXTRAS_TRANSITION_DATA = "extrasTransitionData"
        /**
         * The only request code that onActivityResult acts on.
         */
        private const val EDIT_IMAGE_REQUEST_CODE = 117
    }
}
