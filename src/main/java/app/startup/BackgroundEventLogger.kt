/*
 * Logs the sdk_on_background analytics event without parameters, swallowing any Throwable so the
 * caller never sees a failure.
 */
package app.startup

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

class BackgroundEventLogger(private val context: Context) : Function0<Unit> {

    override fun invoke() {
        try {
            val appContext = context.applicationContext
            FirebaseAnalytics.getInstance(appContext).logEvent("sdk_on_background", null)
        } catch (ignored: Throwable) {
        }
    }
}
