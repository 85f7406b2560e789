/*
 * layout() sizes the block from its constructor values alone. The block then draws its probe's
 * picture through drawInto, which decodes the drawable on every call and draws nothing if decoding
 * fails.
 */
package layers

import android.graphics.Canvas
import android.graphics.RectF
import app.text.layout2.ImageSizeProbe
import com.allelix.foto.collagemaker.R

/**
 * A picture above or below the text, height tall (its aspect kept) and centred in width; mirrored
 * horizontally when flipped.
 */
class DecorationLayer(
    private val width: Float,
    private val height: Float,
    private val probe: ImageSizeProbe,
    private val flipped: Boolean
) : TextLayer() {

    override fun layout() {
        size.width = width
        size.height = height
    }

    override fun draw(canvas: Canvas, left: Float, top: Float, color: Int) {
        val picture = probe.size
        // A picture with zero height counts as square. Example: a 200×100 picture gives aspect 2,
        // so with width 300 and height 50 the picture is min(300, 100) = 100 wide, drawn at left +
        // 100.
        val aspect = if (picture.height > 0) picture.width.toFloat() / picture.height else 1f
        val w = minOf(width, height * aspect)
        val x = left + (width - w) / 2f
        // Saving first and restoring after the draw keeps the mirror scale from reaching layers
        // drawn after this one.
        val save = canvas.save()
        if (flipped) canvas.scale(-1f, 1f, x + w / 2f, top + height / 2f)
        probe.drawInto(canvas, RectF(x, top, x + w, top + height))
        canvas.restoreToCount(save)
    }

    companion object {
        @JvmField
        val DECORATION_FIRST = ImageSizeProbe(R.drawable.text_template_asset_decorative_03)

        @JvmField
        val DECORATION_SECOND = ImageSizeProbe(R.drawable.text_template_asset_decorative_04)

        @JvmField
        val DECORATION_THIRD = ImageSizeProbe(R.drawable.text_template_asset_decorative_07)

        @JvmField
        val DECORATION_FOURTH = ImageSizeProbe(R.drawable.text_template_asset_decorative_08)
    }
}
