/*
 * Drawing settings whose colour, brush size, opacity and optional magic-draw data are saved
 * through Gson, while bitmaps is @Transient.
 */
package app.collage.data

import android.graphics.Bitmap
import android.graphics.Color
import com.google.gson.annotations.SerializedName

data class DrawState(
    @SerializedName("color")
    var color: Int = Color.WHITE,
    @SerializedName("brush_size")
    var brushSize: Float = 1f,
    @SerializedName("opacity")
    var opacity: Int = 255,
    @SerializedName("magic_draw")
    var magicDrawData: MagicDrawData? = null,
    @Transient var bitmaps: List<Bitmap>? = null,
) {
    /**
     * bitmaps appears in this string but, being transient, is never written to the saved JSON.
     */
    override fun toString(): String =
        "StateDraw(color=$color, brushSize=$brushSize, opacity=$opacity, magicDrawData=$magicDrawData, bitmaps=$bitmaps)"
}
