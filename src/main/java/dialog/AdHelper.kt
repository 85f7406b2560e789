/*
 * Shows an OfflineDialog for an activity after a chain of early-return checks, returning true only
 * when the dialog is shown. Calls share the last-shown time through AdTimestamps, which throttles
 * repeated prompts.
 */
package dialog

import android.app.Activity
import app.photo.AdTimestamps
import app.startup.AdController
import com.google.firebase.analytics.FirebaseAnalytics
import go.app.sdk.dialog.OfflineDialog
import offline.OfflineConfig

object AdHelper {

    fun showOfflineAd(activity: Activity, force: Boolean, canShowAd: () -> Boolean, onDone: () -> Unit): Boolean {
        if (!canShowAd()) {
            return false
        }
        val consentHelper = AdController.consentHelper
        if (activity.isFinishing) {
            return false
        }
        if (consentHelper == null || consentHelper.connected) {
            return false
        }
        val appOpenAdManager = AdController.adManager ?: return false
        val currentTime = System.currentTimeMillis()
        // For example, with popupThresholdMs of 30000 and lastAdTime 10000 ms ago, this returns
        // false unless force is true.
        if (!force && currentTime - AdTimestamps.lastAdTime < appOpenAdManager.popupThresholdMs) {
            return false
        }
        // When disabled, it only logs an analytics event, and any failure while logging is
        // swallowed.
        if (!appOpenAdManager.enable) {
            try {
                FirebaseAnalytics.getInstance(activity.applicationContext.applicationContext)
                        .logEvent("sdk_offline_prevention_off_impression", null)
            } catch (t: Throwable) {
            }
            return false
        }
        // The time is stamped before showing, so calls made while the dialog is up are throttled;
        // dismissal stamps it again.
        AdTimestamps.lastAdTime = currentTime
        val dialog = OfflineDialog(activity, consentHelper, OfflineConfig(countdownMillis = appOpenAdManager.timeToCancelMs)) {
            AdTimestamps.lastAdTime = System.currentTimeMillis()
            onDone()
        }
        dialog.show()
        return true
    }

}
