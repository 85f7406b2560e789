/*
 * Scales a size to a target width, keeping its aspect ratio; calculate is an alias for
 * scaleToWidth.
 */
package app.border

import android.util.Size
import core.AppContextHolder
import kotlin.math.round

class SizeByWidthCalculator {

    fun scaleToWidth(
        width: Int,
        baseSize: Size
    ): Size {
        // A non-positive width falls back to the screen width
        val targetWidth = if (width <= 0) {
            AppContextHolder.context.resources.displayMetrics.widthPixels
        } else {
            width
        }
        // Example: width 540 with base 1080x1920 gives factor 0.5 and height 960; the height is
        // rounded to the nearest integer.
        val scaled = targetWidth / baseSize.width.toFloat()
        val height = round(baseSize.height * scaled).toInt()
        return Size(targetWidth, height)
    }

    /** Same as [scaleToWidth]. */
    fun calculate(width: Int, baseSize: Size): Size = scaleToWidth(width, baseSize)
}
