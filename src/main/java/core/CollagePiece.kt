package core

import android.graphics.Matrix
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * One photo of a collage: its drawable, the file it came from, and the matrix that places the
 * drawable inside the piece's area.
 */
class CollagePiece(private var drawable: Drawable?, private var path: String) {
    private val matrix = Matrix()
    private val areaRect = RectF()
    private var areaPath: Path? = null

    /** Rotation in degrees applied on top of the fit. */
    var rotation = 0f
    var flipHorizontal = false
    var flipVertical = false

    fun getDrawable(): Drawable? = drawable

    fun getPath(): String = path

    fun getMatrix(): Matrix = Matrix(matrix)

    fun setDrawable(drawable: Drawable?, path: String) {
        this.drawable = drawable
        this.path = path
        matrix.reset()
        fitToArea()
    }

    fun setMatrix(m: Matrix) {
        matrix.set(m)
    }

    fun getAreaRect(): RectF = RectF(areaRect)

    fun getAreaPath(): Path? = areaPath

    /** Sets the area the piece fills; a new size refits the drawable (centre crop). */
    fun setArea(rect: RectF, path: Path?) {
        val sizeChanged = rect.width() != areaRect.width() || rect.height() != areaRect.height()
        val moved = rect != areaRect
        areaRect.set(rect)
        areaPath = path
        if (sizeChanged || moved) {
            matrix.reset()
            fitToArea()
        }
    }

    /** Scales the drawable to cover the area and centres it (centre crop). */
    fun fitToArea() {
        val d = drawable ?: return
        val w = d.intrinsicWidth.toFloat()
        val h = d.intrinsicHeight.toFloat()
        if (w <= 0f || h <= 0f || areaRect.width() <= 0f || areaRect.height() <= 0f) return
        // A quarter turn swaps the photo's sides, so the cover scale uses them swapped.
        val quarterTurn = Math.round(rotation / 90f) % 2 != 0
        val coverW = if (quarterTurn) h else w
        val coverH = if (quarterTurn) w else h
        val scale = maxOf(areaRect.width() / coverW, areaRect.height() / coverH)
        matrix.setScale(scale, scale)
        matrix.postTranslate(
            areaRect.centerX() - w * scale / 2f,
            areaRect.centerY() - h * scale / 2f
        )
        if (rotation != 0f) matrix.postRotate(rotation, areaRect.centerX(), areaRect.centerY())
        if (flipHorizontal) matrix.postScale(-1f, 1f, areaRect.centerX(), areaRect.centerY())
        if (flipVertical) matrix.postScale(1f, -1f, areaRect.centerX(), areaRect.centerY())
    }

    fun postTranslate(dx: Float, dy: Float) {
        matrix.postTranslate(dx, dy)
    }

    fun postScale(scale: Float) {
        matrix.postScale(scale, scale, areaRect.centerX(), areaRect.centerY())
    }

    fun contains(x: Float, y: Float): Boolean = areaRect.contains(x, y)

    /** The drawable's own matrix, as drawn. */
    fun drawMatrix(): Matrix = matrix
}
