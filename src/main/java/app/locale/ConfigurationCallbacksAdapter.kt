/*
 * Forwards every configuration change to a lambda and ignores low-memory notifications.
 */
package app.locale

import android.content.ComponentCallbacks
import android.content.res.Configuration

internal class ConfigurationCallbacksAdapter(private val callback: (Configuration) -> Unit) :
    ComponentCallbacks {

    override fun onConfigurationChanged(newConfig: Configuration) {
        callback.invoke(newConfig)
    }

    override fun onLowMemory() {
    }

}
