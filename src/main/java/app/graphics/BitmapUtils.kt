package app.graphics

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import app.util.StreamUtil
import decoder.BitmapDecoder
import recycler.BitmapRecycler

/** Bitmap helpers for saving and decoding: capture, export copy, recycle, sampled decode. */
object BitmapUtils {

    @JvmField
    val defaultInstance: BitmapUtils = this

    /** The view drawn into a new bitmap of its current size. */
    @JvmStatic
    fun captureBitmap(view: View): Bitmap = StreamUtil.captureBitmap(view)

    /** Frees [bitmap]'s pixels unless it is null or already recycled. */
    @JvmStatic
    fun recycleBitmap(bitmap: Bitmap?) = BitmapRecycler.recycle(bitmap)

    /** [bitmap] as a mutable ARGB_8888 bitmap, ready to compress: itself when it already is one. */
    @JvmStatic
    fun prepareForExport(bitmap: Bitmap): Bitmap = BitmapRecycler.normalize(bitmap)

    /** Decoded at about [width] x [height], turned upright; null when it cannot be decoded. */
    fun decodeSampledBitmap(context: Context?, path: String, width: Int, height: Int): Bitmap? =
        BitmapDecoder.decodeSampledBitmap(context, path, width, height)
}
