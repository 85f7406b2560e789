package app.locale

import android.annotation.SuppressLint
import android.content.Context
import locale.AppLocaleController
import java.util.Locale

class Lingver(
    val storage: AppLocaleController,
    val updater: LocaleUpdater
) {
    companion object {
        /**
         * Captured once, at class load, so later changes to the default locale do not affect it.
         */
        @SuppressLint("ConstantLocale")
        private val defaultLocale: Locale = Locale.getDefault()

        private var instance: Lingver? = null

        /**
         * Throws IllegalStateException when no instance has been set.
         */
        fun getInstance(): Lingver {
            return instance ?: throw IllegalStateException(
                "Lingver should be initialized first"
            )
        }
    }

    internal var currentLocale = defaultLocale
        set(value) {
            field = value

        }

    /**
     * Stored first and then applied, so the saved locale matches the one shown.
     */
    fun setLocale(context: Context, locale: Locale) {
        storage.setLocale(locale)
        updater.update(context, locale)
    }

}
