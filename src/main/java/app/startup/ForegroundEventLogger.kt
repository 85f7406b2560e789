/*
 * Logs the sdk_on_foreground analytics event without parameters, swallowing any Throwable so a
 * failure never reaches the caller.
 */
package app.startup

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

class ForegroundEventLogger(private val context: Context) : Function0<Unit> {

    override fun invoke() {
        try {
            val appContext = context.applicationContext
            FirebaseAnalytics.getInstance(appContext).logEvent("sdk_on_foreground", null)
        } catch (ignored: Throwable) {
        }
    }
}
