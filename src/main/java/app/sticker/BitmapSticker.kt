/*
 * Draws a bitmap as a sticker through the inherited matrix, optionally clipped to a mask bitmap.
 * When a mask is set, draw first paints the mask into an offscreen layer. It then draws the
 * sticker with SRC_IN, so only pixels that lie over the mask remain. getItemRect places the mask
 * either relative to baseRect scaled by scale2, or, when either is null, at a fraction of the
 * canvas size at its natural pixel size.
 */
package app.sticker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import app.mask.MaskItem

class BitmapSticker(bitmap: Bitmap, maskItem: MaskItem? = null, pFilterColor : Int = Color.WHITE) : BaseSticker() {
    var bitmap : Bitmap = bitmap
    var bitmapItem : MaskItem? = maskItem
    /**
     * Bound of the base image that getItemRect uses with scale2; relative placement needs both to
     * be non-null.
     */
    var baseRect : RectF ?= null
    var scale2 : Float ?= null
    var filterColor : Int = pFilterColor
    /**
     * Created on first use; the init block below reads it at once, so it exists from construction.
     */
    val stickerPaint : Lazy<Paint> = lazy(StickerPaintFactory)
    val itemPaint : Lazy<Paint> = lazy(OverlayPaintFactory)
    init {
        applyXfermode(maskItem != null)
    }

    /** The mask piece, its bound and scale under the names the drag view uses. */
    var mask: MaskItem?
        get() = bitmapItem
        set(value) { bitmapItem = value }
    var boundRectF: RectF?
        get() = baseRect
        set(value) { baseRect = value }
    var ratio: Float?
        get() = scale2
        set(value) { scale2 = value }

    /**
     * Keeps the blend mode in step with a mask added or removed later, because assigning mask
     * alone leaves the xfermode unchanged.
     */
    fun setMasked(masked: Boolean) = applyXfermode(masked)

    fun getItemWindow(maskItem: MaskItem, maxWidth: Int, maxHeight: Int): RectF =
        getItemRect(maskItem, maxWidth, maxHeight)

    fun draw(canvas : Canvas){

        // The layer confines the SRC_IN blend so the sticker combines only with the mask, not with
        // what is already on the canvas. The restore at the end also undoes the concat.
        canvas.saveLayer(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), null)
       // If the mask bitmap has been recycled, the layer is restored and the method returns
       // without drawing the sticker.
       bitmapItem?.let { maskBitmap ->
           if(!maskBitmap.maskBitmap.isRecycled)
           canvas.drawBitmap(maskBitmap.maskBitmap, null, getItemRect(maskBitmap, canvas.width, canvas.height), itemPaint.value)
           else { canvas.restore(); return }
       }
        // The mask is drawn before this concat, so it stays in canvas coordinates while the
        // sticker follows its own matrix.
        canvas.concat(matrix)
        canvas.drawBitmap(bitmap, 0f, 0f, stickerPaint.value)
        canvas.restore()
    }


    /**
     * Without both baseRect and scale2, the mask sits at its position times the given size and
     * keeps its pixel size. For example, position (0.5, 0.5) on a 1000x800 canvas with a 200x100
     * mask gives (500, 400, 700, 500).
     */
    fun getItemRect(maskItem: MaskItem, maxWidth : Int, maxHeight : Int) : RectF{
        val bRect = baseRect
        val scale2 = this@BitmapSticker.scale2
        val widthItem = maskItem.maskBitmap.width.toFloat()
        val heightItem = maskItem.maskBitmap.height.toFloat()
        // Example: baseRect (100, 50, 500, 350), position (0.25, 0.5), scale2 0.5 and a 200x100
        // mask give left 200, top 200, right 300 and bottom 250.
        if(bRect != null && scale2 != null){
            val left = bRect.left + bRect.width() * maskItem.position.x
            val top = bRect.top + bRect.height() * maskItem.position.y
            val right = left + maskItem.maskBitmap.width * scale2
            val bottom = top + maskItem.maskBitmap.height * scale2
            return RectF(left,top, right, bottom)
        }
        else return RectF(maskItem.position.x * maxWidth, maskItem.position.y * maxHeight, maskItem.position.x * maxWidth + widthItem, maskItem.position.y * maxHeight + heightItem)
    }

    override fun getWidth(): Int {
        return bitmap.width
    }

    override fun getHeight(): Int {
        return bitmap.height
    }

    fun applyXfermode(isHaveMask : Boolean){
        // SRC_IN keeps sticker pixels only where the layer already holds mask pixels; null
        // restores ordinary drawing.
        stickerPaint.value.xfermode  = if(isHaveMask)PorterDuffXfermode(PorterDuff.Mode.SRC_IN) else null
    }

}
