/*
 * Displays a photo through an ElriTecDrawer built for each bitmap. The view pushes its padding and
 * size into the drawer when the drawer is created and whenever either value changes. onDraw simply
 * delegates to the drawer.
 */
package com.fit

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import app.fitview.ElriTecDrawer

/** The fitted photo of the fit-background screen, drawn by [drawer] over the background view. */
class ElriTecEditorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    @JvmField
    var drawer: ElriTecDrawer? = null

    /** Padding around the photo, in pixels. */
    var photoPadding: Float = 0f
        set(value) {
            field = value
            drawer?.padding = value
            invalidate()
        }

    fun setBitmap(bitmap: Bitmap?) {
        // A null bitmap drops the drawer, so nothing is drawn. Before layout, width and height are
        // 0, and onSizeChanged supplies the real size later.
        drawer = bitmap?.let { ElriTecDrawer(it).apply { padding = photoPadding; setSize(width, height) } }
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        drawer?.setSize(w, h)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawer?.draw(canvas)
    }
}
