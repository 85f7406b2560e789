package colorspace

import androidx.core.graphics.ColorUtils

/** Colour-space conversions. */
object ColorSpaceUtils {
    /** CIE XYZ (D65, 0..100 scale) to an opaque sRGB ARGB colour. */
    @JvmStatic
    fun xyzToArgb(x: Float, y: Float, z: Float): Int {
        return ColorUtils.XYZToColor(x.toDouble(), y.toDouble(), z.toDouble())
    }
}
