/*
 * Wraps a template text and its rendered bitmap as an editor sticker. contentRect gives its size,
 * drawRect places the bitmap inside it, and alpha and text style changes are written back to the
 * template data. After the bitmap changes, centerBounds resizes both rectangles and can shift the
 * inherited matrix so the sticker keeps its visual center.
 */
package app.sticker4

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import core.AppContextHolder
import app.editor.item.Sticker
import app.font.model.TextType
import app.model.data.TemplateText
import app.packs.CommonUtils.createRect
import com.allelix.foto.collagemaker.R

/** Sticker view item wrapping editor sticker data */
class StickerItem(
    val data: TemplateText,
    var bitmap: Bitmap
) : Sticker() {

    /** The wrapped template state. */
    val template: TemplateText
        get() = data

    private val paint = lazy {
        Paint(Paint.ANTI_ALIAS_FLAG)
    }

    /**
     * Read from resources when the sticker is built and used for both border sizes.
     */
    val padding = AppContextHolder.context.resources.getDimension(R.dimen.sticker_outer_padding)
    override fun getWidth(): Int = contentRect.width().toInt()
    override fun getHeight(): Int = contentRect.height().toInt()
    override fun getBorderWidth(): Float = padding
    override fun getBorderHeight(): Float = padding
    val contentRect :RectF=RectF(0F,0F,bitmap.width.toFloat(),bitmap.height.toFloat())
    val drawRect :RectF=RectF(0F,0F,bitmap.width.toFloat(),bitmap.height.toFloat())
    override fun draw(canvas: Canvas) {
        canvas.drawBitmap(bitmap, null, drawRect, paint.value)
    }

    override fun setAlpha(alpha: Int): Sticker {
        paint.value.alpha = alpha
        // The alpha is stored in the template too, so it is kept with the template data.
        data.alpha = alpha

        return this
    }

    /** Update text style properties on wrapped data */
    fun applyTextStyle(
        text: String, offset: Long, color: Int, type: TextType, bold: Boolean, spacing: Float
    ) {
        // Only the data changes here; the bitmap and bounds are left as they are.
        data.apply {
            this.text    = text
            this.offset  = offset
            this.color   = color
            this.typeId  = type.typeId
            this.bold    = bold
            this.spacing = spacing
        }
    }

    /** Recalculate layout bounds to match new bitmap dimensions */
    fun centerBounds(preserveCenter: Boolean) {
        val newRect = createRect(bitmap.width, bitmap.height)
        if (preserveCenter) {
            val dx = contentRect.width() / 2f - newRect.width() / 2f
            val dy = contentRect.height() / 2f - newRect.height() / 2f
            // Shift by the half-size change scaled to screen: an old width of 200, a new width of
            // 300 and currentScale 2 give dx -50, translated by -100.
            matrix.postTranslate(dx * currentScale, dy * currentScale)
        }
        contentRect.set(0f, 0f, newRect.width(), newRect.height())
        drawRect.apply {
            set(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
            // Centers the bitmap in contentRect; a 300 wide content with a 260 wide bitmap offsets
            // it by 20.
            offset(
                contentRect.width() / 2 - bitmap.width / 2f,
                contentRect.height() / 2 - bitmap.height / 2f
            )
        }
    }
}
