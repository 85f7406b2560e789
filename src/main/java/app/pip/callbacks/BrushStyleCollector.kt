/*
 * Collects DrawState emissions and configures the BrushDrawingView for the current draw feature
 * read from the view model. A first pass sets size, colour, opacity or magic bitmaps per mode. A
 * second pass stores the mode on the view and tunes its circle and neon paints.
 */
package app.pip.callbacks

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.pip.PipFragment
import app.collage.data.DrawMode
import app.collage.data.DrawState
import app.draw.BrushDrawingView
import app.draw.MagicBrushSource

/**
 * Applies the brush-drawing mode for a new draw state.
 * Handles MAGIC, ERASE, and all drawing modes with their paint configuration.
 */
class BrushStyleCollector(private val fragment: PipFragment) : suspend (DrawState) -> Unit {

    override suspend fun invoke(drawState: DrawState) {
        val brushView = fragment.findCachedViewById(R.id.alnoZaView) as BrushDrawingView
        val mode = fragment.viewModel.pipState.drawFeature

        // Apply size/color/opacity before switching mode
        when (mode) {
            // MAGIC needs only the size and a bitmap source; a null bitmap list becomes an empty
            // source.
            DrawMode.MAGIC -> {
                brushView.setBrushSize(drawState.brushSize)
                brushView.setMagicDraw(MagicBrushSource(drawState.bitmaps ?: emptyList()))
                // Returning here skips the mode assignment and paint setup below, so brushMode is
                // not updated in a MAGIC call.
                return
            }
            DrawMode.ERASE -> {
                // The eraser has its own size setter; colour and opacity are not applied in erase
                // mode.
                brushView.setBrushEraserSize(drawState.brushSize)
            }
            else -> {
                brushView.setBrushSize(drawState.brushSize)
                brushView.setBrushColor(drawState.color)
                brushView.setPaintOpacity(drawState.opacity)
            }
        }

        val brushMode = fragment.viewModel.pipState.drawFeature
        val color = drawState.color
        brushView.brushMode = brushMode

        when (brushMode) {
            DrawMode.ERASE -> {
                // The circle paint takes the eraser size and a CLEAR transfer mode, which wipes
                // destination pixels instead of drawing colour.
                brushView.mCirclePaint.strokeWidth = brushView.eraserSize
                brushView.mCirclePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            }
            DrawMode.PENCIL -> {
                brushView.mCirclePaint.color = color
                brushView.resetPaints()
            }
            DrawMode.NEON -> {
                // Neon keeps a white circle paint and puts the chosen colour on the separate neon
                // paint.
                brushView.mCirclePaint.color = Color.WHITE
                brushView.mNeonPaint.color = color
                brushView.resetPaints()
            }
            else -> {
                brushView.resetPaints()
            }
        }
    }
}
