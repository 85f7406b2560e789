package app.sticker6

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import app.sticker.Sticker

/**
 * A [Bitmap] extension of [Sticker].
 */
class BitmapSticker(private var bitmap: Bitmap) : Sticker(1) {

    /**
     * Built once on first draw. DST_OUT removes existing pixels wherever the bitmap is opaque
     * instead of painting the bitmap's colours.
     */
    private val paint by lazy(ErasePaintFactory)

    fun draw(canvas: Canvas) {
        canvas.save()
        // The sticker matrix is applied between save and restore so it does not affect later draws
        // on the same canvas.
        canvas.concat(matrix)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        canvas.restore()
    }

    /** The drawn bitmap (read). */
    fun currentBitmap(): Bitmap = bitmap

    /** Draws [newBitmap] from now on, keeping the matrix. */
    fun replaceBitmap(newBitmap: Bitmap) {
        bitmap = newBitmap
    }

    override fun getWidth(): Int = bitmap.width

    override fun getHeight(): Int = bitmap.height

    // Paint that clears whatever lies under the drawn bitmap
    private object ErasePaintFactory : () -> Paint {
        override fun invoke(): Paint {
            return Paint(Paint.ANTI_ALIAS_FLAG).apply {
                xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
            }
        }
    }

}
