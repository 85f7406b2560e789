package locale

import java.util.Locale

/**
 * Contract for reading, overriding and resetting the app's locale.
 */
interface AppLocaleController {
    fun setLocale(target: Locale)
    fun getLocale(): Locale
    fun isLocaleOverridden(): Boolean
    fun resetLocale()
}
