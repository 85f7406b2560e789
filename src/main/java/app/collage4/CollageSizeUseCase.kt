/*
 * Fits an aspect ratio to the screen width. The height is capped at both the requested height and
 * the width divided by the ratio. The width is then derived from that height, and size.width is
 * ignored. With ratio 2, a 1080-pixel screen and height 700, the result is 1080x540.
 */
package app.collage4

import android.content.Context
import android.util.Size
import kotlin.math.round
import aspectratio.AspectRatio

class CollageSizeUseCase(private val context: Context) {

    fun fitSize(aspectRatio: AspectRatio, size: Size): Size {
        val displayMetrics = context.getResources().getDisplayMetrics()
        val height = minOf(size.height,
                (displayMetrics.widthPixels / (aspectRatio.width / aspectRatio.height)).toInt())
        return Size(round(height * (aspectRatio.width / aspectRatio.height)).toInt(), height)
    }
}
