package app.collage.layout

import android.content.Context
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

/**
 * Paints and size of the layout preview thumbnails: [bgCollage] fills the cells, [colorLine] draws
 * the cell outlines and the outer border; [bgLine] is the line background colour.
 */
class PaintConfig(
    val context: Context,
    val bgCollage: Int,
    val bgLine: Int,
    val colorLine: Int
) {
    /** Side of the square preview bitmap, in pixels. */
    val size: Int = 300

    val borderWidth: Float = 6f

    val background: Int
        get() = bgLine

    val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = bgCollage
    }

    val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = colorLine
        strokeWidth = borderWidth
    }

    val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
}
