/*
 * Sends one Firebase event per call, recording that a full-screen ad was asked for while not
 * ready, with its format, its placement and whether a preload could start.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Logs that a full-screen ad was asked for while none was ready. */
object AdAnalytics {
    enum class AdType(val value: String) { Interstitial("interstitial"), AppOpen("app_open") }

    fun log(context: Context, type: AdType, placement: String, canPreload: Boolean) {
        // runCatching catches any throwable from getting the instance or logging, so a failed log
        // never reaches the caller.
        runCatching {
            FirebaseAnalytics.getInstance(context.applicationContext).logEvent(
                "sdk_ad_not_ready",
                Bundle().apply {
                    putString("ad_format", type.value)
                    putString("placement", placement)
                    putBoolean("can_preload", canPreload)
                }
            )
        }
    }
}
