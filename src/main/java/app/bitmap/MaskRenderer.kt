/*
 * Draws a bitmap, scaled to fit and centred, into a new bitmap of the given size, then erases
 * pixels from it through a temporary alpha mask that the sticker draws on; the mask is recycled
 * here, while the returned composite and the input bitmap stay with the caller.
 */
package app.bitmap

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.Size
import recycler.BitmapRecycler
import app.sticker6.BitmapSticker

class MaskRenderer {

    fun applyMask(size: Size, bitmap: Bitmap, sticker: BitmapSticker): Bitmap {
        // Keeps the source bitmap's config, falling back to ARGB_8888 when getConfig returns null.
        val composite = Bitmap.createBitmap(size.getWidth(), size.getHeight(), bitmap.getConfig() ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(composite)
        val matrix = Matrix()
        // CENTER keeps the aspect ratio: a 200x100 bitmap into 300x300 scales by 1.5 to 300x150
        // and is offset 75 down, leaving the bands above and below empty.
        matrix.setRectToRect(
            RectF(
                0.0f,
                0.0f,
                bitmap.getWidth().toFloat(),
                bitmap.getHeight().toFloat()
            ),
            RectF(0.0f, 0.0f, size.getWidth().toFloat(), size.getHeight().toFloat()),
            Matrix.ScaleToFit.CENTER
        )
        canvas.drawBitmap(bitmap, matrix, null)
        val alphaMaskBitmap =
            Bitmap.createBitmap(size.getWidth(), size.getHeight(), Bitmap.Config.ALPHA_8)
        val alphaMaskCanvas = Canvas(alphaMaskBitmap)
        // The default Paint is opaque, so the mask starts out covering every pixel before the
        // sticker draws on it.
        alphaMaskCanvas.drawRect(
            0.0f,
            0.0f,
            size.getWidth().toFloat(),
            size.getHeight().toFloat(),
            Paint()
        )
        sticker.draw(alphaMaskCanvas)
        val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // DST_OUT scales each composite pixel's alpha by one minus the mask's alpha there:
            // opaque mask pixels clear the composite, transparent ones keep it.
            this.setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_OUT))
        }
        canvas.drawBitmap(alphaMaskBitmap, 0.0f, 0.0f, maskPaint)
        BitmapRecycler.recycle(alphaMaskBitmap)
        return composite
    }
}
