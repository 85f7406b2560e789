package decoder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import app.util.StreamUtil
import core.AppContextHolder

/**
 * Decodes images from a file path, a uri string (content://, file://) or an asset url
 * (file:///android_asset/...), sampled down toward a requested size and turned upright by their
 * EXIF orientation. A width or height of -1 decodes the full-size image.
 */
object BitmapDecoder {

    /** The application context (set by the App before this object is first used). */
    @JvmField
    val context: Context = AppContextHolder.context

    @JvmField
    val appContext: Context = AppContextHolder.context

    @JvmField
    val instance: BitmapDecoder = this

    /** The decoded, upright bitmap; null when the path cannot be opened or decoded. */
    @JvmStatic
    @JvmOverloads
    fun decode(context: Context?, path: String, width: Int = -1, height: Int = -1): Bitmap? {
        val ctx = context ?: AppContextHolder.context
        // Orientation stays 1 (normal) when the stream cannot be opened or read.
        var orientation = ExifInterface.ORIENTATION_NORMAL
        try {
            StreamUtil.openInputStream(ctx, path)?.use { stream ->
                orientation = ExifInterface(stream)
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            }
        } catch (e: Exception) {
            // No EXIF: the image is taken as upright.
        }

        val options = BitmapFactory.Options()
        if (width != -1 && height != -1) {
            options.inJustDecodeBounds = true
            StreamUtil.openInputStream(ctx, path)?.use { BitmapFactory.decodeStream(it, null, options) }
            // Orientations 5..8 turn the image a quarter, so its sides swap.
            val quarterTurn = orientation in 5..8
            val imageWidth = if (quarterTurn) options.outHeight else options.outWidth
            val imageHeight = if (quarterTurn) options.outWidth else options.outHeight
            // The largest power of two keeping both sides at least the request.
            var sampleSize = 1
            if (imageHeight > height || imageWidth > width) {
                val halfHeight = imageHeight / 2
                val halfWidth = imageWidth / 2
                while (halfHeight / sampleSize >= height && halfWidth / sampleSize >= width) {
                    sampleSize *= 2
                }
            }
            options.inSampleSize = sampleSize
            options.inJustDecodeBounds = false
        }

        val bitmap = StreamUtil.openInputStream(ctx, path)?.use { stream ->
            try {
                BitmapFactory.decodeStream(stream, null, options)
            } catch (e: OutOfMemoryError) {
                null
            }
        } ?: return null

        val matrix = when (orientation) {
            2 -> Matrix().apply { setScale(-1f, 1f) }
            3 -> Matrix().apply { setRotate(180f) }
            4 -> Matrix().apply { setRotate(180f); postScale(-1f, 1f) }
            5 -> Matrix().apply { setRotate(90f); postScale(-1f, 1f) }
            6 -> Matrix().apply { setRotate(90f) }
            7 -> Matrix().apply { setRotate(-90f); postScale(-1f, 1f) }
            8 -> Matrix().apply { setRotate(-90f) }
            else -> return bitmap
        }
        val upright = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        if (upright != bitmap) bitmap.recycle()
        return upright
    }

    /** Decoded at about [width] x [height] (sampled by powers of two). */
    @JvmStatic
    fun decodeSampledBitmap(context: Context?, path: String, width: Int, height: Int): Bitmap? =
        decode(context, path, width, height)

    @JvmStatic
    fun decodeScaled(context: Context?, path: String, width: Int, height: Int): Bitmap? =
        decode(context, path, width, height)

    /** Decoded at full size. */
    @JvmStatic
    fun decodeBitmap(context: Context?, path: String): Bitmap? = decode(context, path, -1, -1)

    /** The gradient image at [path], for a shader. */
    fun loadGradient(context: Context?, path: String, width: Int, height: Int): Bitmap? =
        decode(context, path, width, height)
}
