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
import adcontrol.AdController
import app.ads2.AdManager
import app.ads2.AdNetwork
import adunits.AdPosition
import adunits.AdSize
import banner.BannerRequest
import app.dialog2.BaseProgressActivity
import billing.PremiumBilling
import app.callbacks2.MultiActionCallback
import app.config.AdsTypeConfig
import app.contract.PassThroughContract
import flows.createLoadingStateFlow
import json.GsonHelper
import kotlinx.coroutines.launch
import app.preview.ClearTempFileCoroutine
import app.preview.PrepareItemsCoroutine
import app.preview.PreviewImageItem
import app.preview.PreviewImagesResult
import app.preview.PreviewImagesTransition
import app.preview.PreviewListObserver
import remoteconfig.RemoteConfig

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
        // Missing, malformed or unreadable config becomes null and falls through to ADMOB.
        val adsTypeConfig = (try {
            val json = RemoteConfig.getInstance().getString("ads_type_config")
            val type = object : TypeToken<AdsTypeConfig>() {}.type
            GsonHelper.fromJson(json, type)
        } catch (e: Throwable) {
            null
        }) as AdsTypeConfig?
        val adNetwork = when (adsTypeConfig?.adsType) {
            "admob" -> AdNetwork.ADMOB
            "applovin" -> AdNetwork.APPLOVIN
            else -> AdNetwork.ADMOB
        }
        // Passed as a lambda, so premium status is read each time AdManager asks, not fixed at
        // construction.
        AdManager({ PremiumBilling.isPremiumPurchased().not() }, adNetwork, lifecycle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val transitionData = intent?.getParcelableExtra<PreviewImagesTransition>(EXTRAS_TRANSITION_DATA)
        // Without transition data the activity finishes before any view or ad setup.
        val hasTransition = if (transitionData != null) {
            viewModel.transitionData = transitionData
            viewModel.viewModelScope.launch(block = ClearTempFileCoroutine(viewModel, null))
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
            setAdUnitId(AdPosition.BANNER_IN_PREVIEW)
            type = 7
            adSize = AdSize.banner.resolve()
        }
        adManager.bannerController().load(bannerLayout, bannerRequest)
        // A missing type counts as 0, so the native ad loads only for type 2.
        if ((viewModel.transitionData?.type ?: 0) == 2) {
            AdController.loadNativeAd(this, AdPosition.NATIVE_IN_PREVIEW)
        }
        (findCachedView(R.id.toolbar) as MaterialToolbar).setNavigationOnClickListener { finish() }
        (findCachedView(R.id.btnNext) as MaterialButton).setOnClickListener { finishWithResult() }

        collectWithProgress(
            viewModel.createLoadingStateFlow(PrepareItemsCoroutine(viewModel, null)),
            onSuccess = PreviewListObserver(this)
        )
    }

    /**
     * Paths follow the current adapter order, including items replaced after an edit.
     */
    fun finishWithResult() {
        setResult(
            RESULT_OK, Intent().putExtra(EXTRAS_TRANSITION_DATA, PreviewImagesResult(
                adapter.items.map { it.imagePath },
                viewModel.sourceTag
            ))
        )
        finish()
        // Must follow finish() to suppress the exit animation.
        @Suppress("DEPRECATION")
        overridePendingTransition(0, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == EDIT_IMAGE_REQUEST_CODE && data != null) {
                // A result without a data string is ignored.
                val imagePath = data.dataString ?: return
                val targetPosition = viewModel.selectedIndex
                // selectedIndex is -1 until set. The bounds check also covers a list that changed
                // size since selection.
                if (targetPosition >= 0 && targetPosition <= adapter.items.size - 1) {
                    adapter.items[targetPosition] = PreviewImageItem(imagePath)
                    adapter.notifyItemChanged(targetPosition)
                }
            }
        }
    }

    /**
     * As a property initializer this registers during construction, before the activity is
     * started, as registerForActivityResult requires.
     */
    val resultLauncher =
        registerForActivityResult(PassThroughContract(), MultiActionCallback(this, 3))

    /**
     * Same lookup as the dialog's. Null results are not cached.
     */
    fun findCachedView(@IdRes id: Int): View? =
        viewCache.getOrElse(id) {
            findViewById<View>(id)?.also { viewCache[id] = it }
        }

    companion object {
        const val EXTRAS_TRANSITION_DATA = "extrasTransitionData"
        /**
         * Matched in onActivityResult to pick up the edited image path.
         */
        private const val EDIT_IMAGE_REQUEST_CODE = 117
    }
}
