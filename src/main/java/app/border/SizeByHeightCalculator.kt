/*
 * Scales a size to a target height, keeping its aspect ratio.
 */
package app.border

import android.util.Size
import core.AppContextHolder
import kotlin.math.round

class SizeByHeightCalculator {

    fun scaleToHeight(
        height: Int,
        baseSize: Size
    ): Size {
        // A non-positive height falls back to the screen height
        val targetHeight = if (height <= 0) {
            AppContextHolder.context.resources.displayMetrics.heightPixels
        } else {
            height
        }
        // Example: height 600 with base 1200x800 gives factor 0.75 and width 900; the width is
        // rounded to the nearest integer.
        val scaled = targetHeight / baseSize.height.toFloat()
        val width = round(baseSize.width * scaled).toInt()
        return Size(width, targetHeight)
    }
}
