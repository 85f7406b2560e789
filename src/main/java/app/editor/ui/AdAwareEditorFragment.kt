/*
 * Base fragment that loads a banner ad into its host activity once the view exists. Ads are
 * allowed only while no premium purchase is recorded. An editor ad config is read from Firebase
 * Remote Config on demand, and the ad manager follows the fragment lifecycle.
 */
package app.editor.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import adunits.AdUnits
import app.adrequests.AdConfig
import app.ads2.AdManager
import app.ads2.AdNetwork
import app.dialog.base.BaseViewModel
import app.dialog.base.ViewModelFragment
import app.editor.callbacks.EditorViewModel
import app.editor.config.EditorAdConfig
import billing.PremiumBilling
import com.google.gson.reflect.TypeToken
import config.ids.SkuConfig
import json.GsonHelper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfig

abstract class AdAwareEditorFragment<VM : BaseViewModel>(
    layoutId: Int,
    classOfViewModel: Class<VM>
) : ViewModelFragment<VM>(layoutId, classOfViewModel) {

    /**
     * Scoped to the activity, so every editor fragment in that activity gets the same instance.
     */
    val editorViewModel: EditorViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(EditorViewModel::class.java)
    }

    /**
     * canShowAds is passed as a function reference, so the premium check runs each time the
     * manager asks, not once at creation.
     */
    val adManager by lazy {
        AdManager(
            canShowAds = ::canShowAds,
            adNetworkType = AdNetwork.ADMOB,
            owner = lifecycle
        )
    }

    /**
     * This is a Lazy object, not a delegate, so callers read adConfig.value. A missing key,
     * malformed JSON or any thrown error gives null, and null falls back to a default
     * EditorAdConfig.
     */
    val adConfig = lazy {
        val config: Any? = try {
            val json = RemoteConfig.getInstance().getString("editor_ad_config")
            GsonHelper.fromJson(json, object : TypeToken<EditorAdConfig>() {}.type)
        } catch (e: Throwable) {
            null
        }
        (config as EditorAdConfig?) ?: EditorAdConfig()
    }

    /**
     * Captured when the fragment instance is constructed, not when its view is created.
     */
    var startTime = System.currentTimeMillis()

    private fun canShowAds(): Boolean {
        return !PremiumBilling.isPremiumPurchased()
    }

    /**
     * Declared final so that subclasses cannot skip releasing the ad manager.
     */
    final override fun onDestroy() {
        super.onDestroy()
        adManager.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the fragment has no activity, the elvis return leaves onViewCreated without loading a
        // banner.
        adManager.loadBanner(
            container = activity ?: return,
            config = AdConfig().apply {
                // Both the default and the test unit IDs pass through AdUnits.resolve before they
                // reach the banner config.
                bannerConfig = SkuConfig(
                    defaultId = AdUnits.resolve("ca-app-pub-0000000000000000/0000000000"),
                    testId = AdUnits.resolve("ca-app-pub-0000000000000000/1111111111"),
                    tag = "<>"
                )
            }
        )
    }
}
