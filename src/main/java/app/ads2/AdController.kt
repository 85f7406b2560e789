/*
 * Declares the operations an ad implementation offers: initializing, loading banners and
 * collapsible banners, showing ads and loading rewarded ones, setting listeners, position,
 * visibility and enabled state, and lifecycle calls such as pause, reset and destroy. Banner loads
 * return an Int, and the visibility and enabled setters return a Boolean.
 */
package app.ads2

import android.app.Activity
import android.content.Context
import android.view.View
import app.adrequests.AdConfig
import app.adrequests.AdInitParams
import app.adrequests.BannerRequest
import app.adrequests.BannerSpec
import config.ids.AdIds

interface AdController {
    fun onAdEvent(event: Int, args: AdEvent?)

    fun loadBanner(container: View?, lastRequest: BannerRequest?): Int

    fun initialize(context: Context, config: AdConfig?)

    fun setAdListener(adId: Int, adListener: AdSlotListener?)

    fun showAd(activity: Activity, delay: Boolean, dismissLister: AdDismissCallback?)

    fun loadAd(activity: Activity?, callback: RewardedCallback?)

    fun loadCollapsibleBanner(container: View?, request: BannerSpec?): Int

    fun setAdPosition(adPosition: Int)

    fun setAdConfig(context: Context, config: AdInitParams?)

    fun setVisible(visible: Boolean): Boolean

    fun trackAdId(activity: Activity, adId: AdIds)

    fun reset()

    fun setAdCallback(activity: Activity, callback: AdShowRequest?)
    fun isAdReady(): Boolean

    fun setEnabled(enabled: Boolean): Boolean
    fun onDestroy()
    fun pause()

    object AdControllerHelper {
        // Shows an ad through the given controller with the delay flag set to false.
        fun showAdDefault(
            controller: AdController,
            activity: Activity,
            callback: AdDismissCallback?
        ) = controller.showAd(activity, false, callback)

    }
}
