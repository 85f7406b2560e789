package border

import android.content.Context
import android.graphics.Color
import android.graphics.Paint

/** The outline drawn around a shape being placed: a thin white stroke of 1.5dp. */
class BorderHelper(context: Context) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 1.5f * context.resources.displayMetrics.density
    }

    fun borderPaint(): Paint = paint
}
