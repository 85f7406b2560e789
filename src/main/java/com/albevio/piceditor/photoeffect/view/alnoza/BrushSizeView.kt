/*
 * Previews the brush size at the center of the view while drawing is true. It draws a circle of
 * radius + 10 in colorPrimary, then a white circle of radius on top, both at brushAlpha. With
 * radius 20 these are 30 and 20; the default 0 gives 10 and 0. The fields are plain properties, so
 * changing them does not redraw.
 */
package com.albevio.piceditor.photoeffect.view.alnoza

import io.reactivex.disposables.CompositeDisposable
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.allelix.foto.collagemaker.R
import app.overlay.DefaultPaintFactory

class BrushSizeView(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs) {

    var radius: Float = DEFAULT_VALUE.toFloat()

    var drawing: Boolean = false

    private val cleanup = CompositeDisposable()

    /** The view's pending subscriptions (the delayed hide of the size preview), cleared on detach. */
    val disposables: CompositeDisposable get() = cleanup
    private val paintRadius: Paint by lazy(DefaultPaintFactory)

    var brushAlpha: Int = 255

    override fun draw(canvas: Canvas) {
        // super.draw runs first, so the circles sit over the background and content.
        super.draw(canvas)
        if (drawing) {
            val centerX = width / 2f
            val centerY = height / 2f
            paintRadius.color = ContextCompat.getColor(context, R.color.colorPrimary)
            // The alpha is set after the color because setColor also replaces the alpha with the
            // color's own.
            paintRadius.alpha = brushAlpha
            canvas.drawCircle(centerX, centerY, radius + 10, paintRadius)

            paintRadius.color = Color.WHITE
            paintRadius.alpha = brushAlpha
            canvas.drawCircle(centerX, centerY, radius, paintRadius)
        }
    }

    override fun onDetachedFromWindow() {
        // clear() disposes the subscriptions but, unlike dispose(), leaves the container usable if
        // the view is attached again.
        cleanup.clear()
        super.onDetachedFromWindow()
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0

        /** The same default, under the name the Java error handler reads. */
        const val DEFAULT_SIZE: Int = DEFAULT_VALUE
    }

}
