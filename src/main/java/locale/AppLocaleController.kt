package locale

import java.util.Locale

/**
 * Contract for reading, overriding and resetting the app's locale.
 */
interface AppLocaleController {
    fun setLocale(target: Locale)
    fun getLocale(): Locale
    fun isFollowingSystemLocale(): Boolean
    fun resetLocale()

    /** Readies the store for an explicit choice: the app stops following the system locale. */
    fun prepare()
}
