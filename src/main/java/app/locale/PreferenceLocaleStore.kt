/*
 * Saves the chosen language as a language tag plus a follow-system flag in private preferences;
 * getLocale parses the tag back, falling back to defaultLocale.
 */
package app.locale

import android.content.Context
import locale.AppLocaleController
import java.util.Locale

/**
 * Keeps the chosen app locale in shared preferences; until one is chosen the default locale
 * (the system's at start-up) is used.
 */
class PreferenceLocaleStore(context: Context, private val defaultLocale: Locale) : AppLocaleController {

    private val prefs = context.getSharedPreferences("lingver_preference", Context.MODE_PRIVATE)

    /**
     * Choosing a locale also turns off following the system locale.
     */
    override fun setLocale(target: Locale) {
        prefs.edit()
            .putString("language_key", target.toLanguageTag())
            .putBoolean("follow_system_locale_key", false)
            .apply()
    }

    override fun getLocale(): Locale {
        val tag = prefs.getString("language_key", null) ?: return defaultLocale
        return Locale.forLanguageTag(tag)
    }

    /**
     * Reads false until resetLocale sets the flag.
     */
    override fun isFollowingSystemLocale(): Boolean = prefs.getBoolean("follow_system_locale_key", false)

    override fun prepare() {
        prefs.edit().putBoolean("follow_system_locale_key", false).apply()
    }

    /**
     * Only raises the follow-system flag; the saved tag stays, so getLocale still returns it.
     */
    override fun resetLocale() {
        prefs.edit().putBoolean("follow_system_locale_key", true).apply()
    }
}
