/*
 * Process-wide locale controller that pairs a store for the chosen locale with an updater that
 * applies it to contexts. init creates the single instance and registers callbacks that reapply
 * the locale to each new activity and after each configuration change. getInstance works only
 * after init.
 */
package app.locale

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import locale.AppLocaleController
import java.util.Locale

class Lingver(
    @JvmField val storage: AppLocaleController,
    @JvmField val updater: LocaleUpdater
) {
    companion object {
        @SuppressLint("ConstantLocale")
        private val defaultLocale: Locale = Locale.getDefault()

        private var instance: Lingver? = null

        /**
         * Throws IllegalStateException until init has run.
         */
        fun getInstance(): Lingver {
            return instance ?: throw IllegalStateException(
                "Lingver should be initialized first"
            )
        }

        /**
         * Creates the instance, applies the stored locale to the application and keeps applying
         * it to every activity created and after each configuration change.
         */
        @JvmStatic
        fun init(application: Application): Lingver {
            val lingver = Lingver(PreferenceLocaleStore(application, defaultLocale), LocaleUpdater())
            instance = lingver
            // Each init call registers another pair of callbacks and replaces the instance.
            application.registerActivityLifecycleCallbacks(
                ActivityCallbacksAdapter(ActivityLocaleUpdater(lingver))
            )
            application.registerComponentCallbacks(
                ConfigurationCallbacksAdapter(ConfigurationChangeHandler(lingver, application))
            )
            lingver.updater.update(application, lingver.storage.getLocale())
            return lingver
        }
    }

    /**
     * ConfigurationChangeHandler overwrites this with the system locale on every configuration
     * change.
     */
    internal var currentLocale = defaultLocale
        set(value) {
            field = value

        }

    /**
     * The locale is stored before it is applied, so later activities and configuration changes
     * pick it up. Only the given context is updated right away.
     */
    fun setLocale(context: Context, locale: Locale) {
        storage.setLocale(locale)
        updater.update(context, locale)
    }

}
