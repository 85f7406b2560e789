/*
 * Wraps one private SharedPreferences file in typed getters and setters. Each setter opens its own
 * editor and calls apply(), so a change is visible at once to later reads and is written to disk
 * in the background.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's shared preferences store ("sharePref"), one file per name. A missing key reads as the
 * given default.
 */
class FontLoader(context: Context, name: String) {

    /**
     * MODE_PRIVATE keeps the file readable only by this app.
     */
    val preferences: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean =
        preferences.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        // apply() returns no result; a failed disk write goes unreported.
        preferences.edit().putBoolean(key, value).apply()
    }

    fun getLong(key: String, defaultValue: Long = 0L): Long = preferences.getLong(key, defaultValue)

    fun putLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    fun getInt(key: String, defaultValue: Int = 0): Int = preferences.getInt(key, defaultValue)

    fun putInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    fun getString(key: String, defaultValue: String? = null): String? =
        preferences.getString(key, defaultValue)

    fun putString(key: String, value: String?) {
        // A null value removes the key, so a later read returns the default.
        preferences.edit().putString(key, value).apply()
    }
}
