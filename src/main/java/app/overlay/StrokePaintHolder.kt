/*
 * Builds one anti-aliased stroke Paint, 5 px wide and colored from the accent color resource. The
 * Paint is built on first access and reused after that.
 */
package app.overlay

import android.content.Context
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.allelix.foto.collagemaker.R

class StrokePaintHolder(val context: Context) {

    val paint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = 5.toFloat()
            alpha = 200
            color = ContextCompat.getColor(context, R.color.colorAccent)
        }
    }
}
