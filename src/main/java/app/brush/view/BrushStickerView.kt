/*
 * Draws a set of stroke renderers as one movable sticker inside an offscreen layer sized to the
 * strokes' padded bounds. All persistent settings live in one DrawSettings object, which must be
 * assigned before any method reads it. create or applyBrushes fills the renderer list, copies the
 * alpha to each renderer through the painter, then recomputes bounds from the stored stroke data.
 * draw saves a layer over bounds2, draws every renderer into it and restores. createStateCopy
 * writes the sticker's current flags and matrix back into that same settings object.
 */
package app.brush.view

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import app.brush.StrokeRenderer
import app.brushdata.BrushDataUtils
import core.AppContextHolder
import kotlin.math.roundToInt
import app.editor.item.Sticker
import app.model.data.BrushStroke
import app.model.data.DrawSettings
import app.packs.CommonUtils
import com.allelix.foto.collagemaker.R

class BrushStickerView : Sticker(), brushsticker.BrushSticker {

    lateinit var state: DrawSettings
    /**
     * Starts empty; updateBounds sets it to the padded stroke size with its origin at 0,0, and
     * getWidth and getHeight report its size.
     */
    val bounds2 = Rect(0, 0, 0, 0)
    val painter: BrushPainter by lazy { BrushPainter(this) }

    override fun draw(canvas: Canvas) {
        val d = painter
        d.sticker.bounds2.run {
            // The offscreen layer covers only bounds2, so stroke pixels outside it are cut off;
            // restore below composites the layer back onto the canvas.
            canvas.saveLayer(
                left.toFloat(),
                top.toFloat(),
                right.toFloat(),
                bottom.toFloat(),
                null
            )
        }
        painter.brushes.forEach { it.draw(canvas) }
        canvas.restore()
    }

    override fun setAlpha(i: Int): Sticker {
        state.alpha = i
        painter.refresh()

        return this
    }

    fun applyBrushes(brushData: List<BrushStroke>, listBrush: List<StrokeRenderer>, matrix: Matrix) {
        state.brushData = brushData
        this.matrix.set(matrix)
        painter.brushes.run {
            clear()
            addAll(listBrush)
        }
        painter.refresh()
        // Bounds come last because they are computed from state.brushData, which was set on the
        // first line of this method.
        updateBounds()
    }

    fun updateBounds() {
        val list = BrushDataUtils.getPoints(state.brushData)
        // Grow the stroke bounds by half the brush size plus the sticker padding
        val f1 = BrushDataUtils.getMaxBrushSize(state.brushData) / 2 + padding
        CommonUtils.computeBoundingRect(list)
            .apply { inset(-f1.toFloat(), -f1.toFloat()) }
            .run {
                // Only the size is kept and the origin is reset to 0,0; for example, a 100 by 50
                // point box with f1 of 18 (brush size 20 halved, plus padding 8) grows by 18 on
                // each side and becomes 0,0 to 136,86.
                bounds2.set(
                    0,
                    0,
                    width().roundToInt(),
                    height().roundToInt()
                )
            }
    }

    /**
     * Mutates and returns the shared state object rather than building a new one, storing index i,
     * the current flip, lock and visibility flags and the matrix values.
     */
    fun createStateCopy(i: Int) =
        state.run {
            index = i
            flippedHorizontally = this@BrushStickerView.flippedHorizontally
            flippedVertically = this@BrushStickerView.flippedVertically
            locked = this@BrushStickerView.locked
            visible = this@BrushStickerView.visible
            this@BrushStickerView.getValues(matrixValues)
            this
        }

    override fun getHeight() = bounds2.height()

    fun getHeight2() = getHeight()
    override fun getWidth() = bounds2.width()

    companion object Factory {
        // Read from resources once, when the companion object is first used.
        val padding = AppContextHolder.context.resources.getDimensionPixelSize(R.dimen.hand_draw_sticker_padding)

        /** [padding] for Java callers. */
        @JvmField
        val PADDING: Float = padding.toFloat()

        // Restores a sticker from saved settings: flags, renderers, alpha, then matrix values,
        // with bounds computed last from the settings' stroke data.
        fun create(n: DrawSettings, list: List<StrokeRenderer>): BrushStickerView {
            return BrushStickerView().apply {
                state = n
                flippedHorizontally = n.flippedHorizontally
                flippedVertically = n.flippedVertically
                locked = n.locked
                visible = n.visible
                painter.brushes.run {
                    clear()
                    addAll(list)
                }
                state.alpha = n.alpha
                painter.refresh()
                setValues(n.matrixValues)
                updateBounds()
            }
        }
    }
}
