package app.packs

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/**
 * The drawable as a bitmap: a BitmapDrawable's own bitmap, else the drawable drawn at its intrinsic
 * size (1 x 1 when it has none). Null when no bitmap can be made.
 */
fun Drawable.toBitmap(): Bitmap? {
    if (this is BitmapDrawable && bitmap != null) return bitmap
    val w = if (intrinsicWidth > 0) intrinsicWidth else 1
    val h = if (intrinsicHeight > 0) intrinsicHeight else 1
    return try {
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val oldBounds = copyBounds()
        setBounds(0, 0, w, h)
        draw(canvas)
        bounds = oldBounds
        bitmap
    } catch (e: Exception) {
        null
    }
}
