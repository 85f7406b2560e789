package controller

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import app.adrequests.AdConfig
import app.ads.model.SpamProtectionConfig
import app.ads2.AdDismissCallback
import app.ads3.NativeAdWrapper
import go.app.sdk.ads.admob.dialog.NativeInterDialog

/**
 * An interstitial made of a native ad shown in a full-screen dialog.
 */
class NativeInterstitialAdController(val native: NativeAdController) : InterstitialBase() {

    override fun loadedIndex(): Int? = if (native.loader.isAdReady()) 0 else null

    override fun load(context: Context) {
        state.loading = true
        native.loader.loadAd(context, {
            state.onLoaded()
            adListener?.onAdLoaded()
        }) { _, _ ->
            state.onFailed()
            adListener?.onAdFailed()
        }
        if (!native.loader.isLoading && !native.loader.isAdReady()) state.onFailed()
    }

    override fun show(
        activity: Activity,
        lifecycle: Lifecycle,
        callback: AdDismissCallback?,
        request: AdConfig,
        spamConfig: SpamProtectionConfig,
    ) {
        if (!native.loader.isAdReady() || isBlocked(request, spamConfig)) {
            callback?.onAdClosed()
            load(activity)
            return
        }
        state.clear()
        val dialog = NativeInterDialog(activity, lifecycle, NativeAdWrapper(native.loader)) {}
        dialog.show()
        // Set after show, since the dialog installs its own listener while it is created; the
        // dialog still releases its ad when detached.
        dialog.setOnDismissListener { callback?.onAdClosed() }
    }

    override fun destroy() {}
}
