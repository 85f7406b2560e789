/*
 * Sets up Firebase Remote Config. The first access to the object applies a one-hour minimum fetch
 * interval and starts a fetch-and-activate. isEnabled then reads the extra_interstitial flag from
 * whichever values are active at the time.
 */
package app.language

import android.os.Build
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.util.concurrent.TimeUnit

object ConfigFetcher {

    init {
        // Apply a one-hour minimum fetch interval, then fetch and activate the latest values
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val builder = FirebaseRemoteConfigSettings.Builder()
        val toSeconds = TimeUnit.HOURS.toSeconds(1L)
        // One hour converts to 3600 seconds, so this check does not throw here.
        if (toSeconds < 0L) {
            throw IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. $toSeconds is an invalid argument")
        }
        builder.setMinimumFetchIntervalInSeconds(toSeconds)
        val settings = builder.build()
        remoteConfig.setConfigSettingsAsync(settings)
        // Both calls return tasks that are not awaited, so init finishes before the settings or
        // fetched values take effect.
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
    }

    /** The remote config client, for reading activated values. */
    @JvmStatic
    fun getInstance(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    interface FetchListener {
        fun onComplete()
    }

    fun isEnabled(): Boolean {
        return try {
            if ("extra_interstitial" == "use_collapsible" && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                false
            } else {
                FirebaseRemoteConfig.getInstance().getBoolean("extra_interstitial")
            }
        } catch (ignored: Throwable) {
            false
        }
    }
}
