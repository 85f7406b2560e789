/*
 * Sets a locale as the process default and on a context's resource configuration; update repeats
 * this for the application context when that is a different object.
 */
package app.locale

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Applies a locale to a context's resources (and to the application's, when they differ).
 */
class LocaleUpdater {

    fun update(context: Context, locale: Locale) {
        updateResources(context, locale)
        val appContext = context.applicationContext
        if (appContext != null && appContext !== context) {
            updateResources(appContext, locale)
        }
    }

    @Suppress("DEPRECATION")
    private fun updateResources(context: Context, locale: Locale) {
        Locale.setDefault(locale)
        val res = context.resources
        val current = res.configuration.getLocaleCompat()
        // Returns early when the resources already use this locale, though the process default was
        // already changed above.
        if (current == locale) return
        val config = Configuration(res.configuration)
        config.setLocale(locale)
        res.updateConfiguration(config, res.displayMetrics)
    }
}
