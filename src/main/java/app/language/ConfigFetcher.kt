package app.language

import android.os.Build
import com.google.android.gms.tasks.Tasks
import remoteconfig.RemoteConfigClient
import remoteconfig.RemoteConfigSettings
import remoteconfig.SetConfigSettingsCallable
import java.util.concurrent.TimeUnit

/**
 * Initialisation runs once, on first access to this object, so the settings and the fetch are
 * issued once per process.
 */
object ConfigFetcher {

    init {
        // Apply a one-hour minimum fetch interval, then fetch and activate the latest values
        val remoteConfig = RemoteConfigClient.getInstance()
        val builder = RemoteConfigSettings.Builder()
        val toSeconds = TimeUnit.HOURS.toSeconds(1L)
        if (toSeconds < 0L) {
            throw IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. $toSeconds is an invalid argument")
        }
        // One hour converts to 3600 seconds, the minimum gap between fetches.
        builder.minimumFetchIntervalInSeconds = toSeconds
        val settings = RemoteConfigSettings(builder)
        Tasks.call(remoteConfig.executor, SetConfigSettingsCallable(remoteConfig, settings))
        // The result of this fetch is neither kept nor awaited, so nothing here orders it before
        // isEnabled.
        RemoteConfigClient.getInstance().fetchAndActivate()
    }

    interface FetchListener {
        fun onComplete()
    }

    /**
     * Any Throwable from the lookup yields false, so the feature defaults to off.
     */
    fun isEnabled(): Boolean {
        return try {
            if ("extra_interstitial" == "use_collapsible" && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                false
            } else {
                RemoteConfigClient.getInstance().isFeatureEnabled()
            }
        } catch (ignored: Throwable) {
            false
        }
    }
}
