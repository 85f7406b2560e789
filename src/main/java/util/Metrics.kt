package util

import android.content.res.Resources

/**
 * Screen metrics shared by the ad styles.
 */
object Metrics {

    /** The base spacing unit of the ad templates: 8dp in pixels. */
    @JvmStatic
    fun baseUnit(): Float = 8f * Resources.getSystem().displayMetrics.density
}
