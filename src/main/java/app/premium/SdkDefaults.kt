/*
 * Fixes a dp threshold once: 25 on API 23 or lower, otherwise 30.
 */
package app.premium

import android.os.Build

internal object SdkDefaults {
    val ThresholdDp: Float =
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) 25f else 30f
}
