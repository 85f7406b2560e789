/*
 * Reads the primary locale from a Configuration, using the locale list on API 24 and above and the
 * deprecated single locale field below that.
 */
package app.locale

import android.content.res.Configuration
import android.os.Build
import java.util.Locale

fun Configuration.getLocaleCompat(): Locale {
    return if (isAtLeastSdk(24)) {
        locales.get(0)
    } else {
        @Suppress("DEPRECATION")
        locale
    }
}

/**
 * Compares the running platform's SDK level with the given level.
 */
fun isAtLeastSdk(sdk: Int): Boolean {
    return Build.VERSION.SDK_INT >= sdk
}
