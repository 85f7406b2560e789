package app.collage.data

import android.graphics.Bitmap
import android.graphics.Color
import ka.b_2

/**
 * Defaults are white, brush size 1 and opacity 255; bitmaps is transient runtime data.
 */
data class DrawState(
    @b_2("color")
    var color: Int = Color.WHITE,
    @b_2("brush_size")
    var brushSize: Float = 1f,
    @b_2("opacity")
    var opacity: Int = 255,
    @b_2("magic_draw")
    var magicDrawData: MagicDrawData? = null,
    @Transient var bitmaps: List<Bitmap>? = null,
) {
    override fun toString(): String =
        "StateDraw(color=$color, brushSize=$brushSize, opacity=$opacity, magicDrawData=$magicDrawData, bitmaps=$bitmaps)"
}
