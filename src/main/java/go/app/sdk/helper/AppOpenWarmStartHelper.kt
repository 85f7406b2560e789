package go.app.sdk.helper

import android.app.Activity
import android.app.Application
import android.app.Dialog
import app.ads2.AdController

/**
 * App-open ad on a warm start: the ad is loaded through [adHelper] while a loading dialog shows;
 * [loading] stays true until the ad is ready or the wait times out, then [finishLoading] closes
 * the dialog and shows the ad if one is ready.
 */
class AppOpenWarmStartHelper(
    @JvmField val application: Application,
    @JvmField val adHelper: AdController,
) {
    /** The activity the ad is shown over. */
    @JvmField
    var activity: Activity? = null

    /** Ad packs and format handed to the ad configuration. */
    @JvmField
    var packs: Any? = null

    @JvmField
    var adFormat: Any? = null

    @JvmField
    var loading: Boolean = false

    companion object {
        /**
         * Ends the wait: the loading dialog goes away and a ready ad is shown over [activity].
         */
        @JvmStatic
        fun finishLoading(helper: AppOpenWarmStartHelper, activity: Activity, dialog: Dialog?) {
            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
            }
            if (!activity.isFinishing && helper.adHelper.isAdReady()) {
                helper.adHelper.showAd(activity, false, null)
            }
        }
    }
}
