package viewhelper

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import app.editor.effects.Edge
import com.albevio.piceditor.photoeffect.view.MaskImageView
import java.util.concurrent.Callable

/**
 * Builds the edge mask shown by [MaskImageView]: a copy of [bitmap] that fades out from the
 * given [type] edge towards the opposite one (opaque at the edge, transparent at the far side).
 */
class MaskLoader(
    private val view: MaskImageView,
    private val type: Edge,
    private val bitmap: Bitmap
) : Callable<Bitmap> {
    override fun call(): Bitmap {
        val w = bitmap.width.toFloat()
        val h = bitmap.height.toFloat()
        val mask = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val (x0, y0, x1, y1) = when (type) {
            Edge.LEFT -> listOf(0f, 0f, w, 0f)
            Edge.TOP -> listOf(0f, 0f, 0f, h)
            Edge.RIGHT -> listOf(w, 0f, 0f, 0f)
            Edge.BOTTOM -> listOf(0f, h, 0f, 0f)
            Edge.NONE -> return mask
        }
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = LinearGradient(x0, y0, x1, y1, 0xFF000000.toInt(), 0x00000000, Shader.TileMode.CLAMP)
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        }
        Canvas(mask).drawRect(0f, 0f, w, h, paint)
        return mask
    }
}
