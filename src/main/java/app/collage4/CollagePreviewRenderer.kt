/*
 * Draws a square preview of a collage layout into a PNG under the app's files directory and
 * returns that file. A file already present for the same id is returned without redrawing.
 * Rendering builds the layout from its item, fits it to a square of the paint size and prepares
 * it. It then draws either the image cells or the grid lines with selected areas cleared, and
 * finally an inset border.
 */
package app.collage4

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import androidx.core.content.ContextCompat
import app.collage.CollageLayoutFactory
import app.collage.layout.PaintConfig
import app.collage.layout.CollageItem
import app.collage2.CollageFileStore
import app.geometry.ImageCollageLayout
import app.packs.toBitmap
import com.telvivo.grid.GridCollageLayout
import com.allelix.foto.collagemaker.R
import java.io.File
import java.io.FileOutputStream

/**
 * Generates and caches preview bitmaps for collages.
 *
 * - Uses [CollageFileStore] for file paths.
 * - Creates [paintConfig] lazily.
 */
class CollagePreviewRenderer(
    private val context: Context,
    private val storage: CollageFileStore,
) {
    /**
     * Built on the first cache miss, so calls that find an existing file never read the colours.
     */
    private val paintConfig by lazy {
        PaintConfig(
            context = context,
            bgCollage = ContextCompat.getColor(context, R.color.color_collage_background),
            bgLine = ContextCompat.getColor(context, R.color.color_collage_line_background),
            colorLine = ContextCompat.getColor(context, R.color.color_collage_line)
        )
    }

    fun renderPreview(collageItem: CollageItem): File {
        val folder = File(storage.context.filesDir, "CollagePreview")
        if (!folder.exists()) folder.mkdirs()

        // The name is the item id plus a fixed suffix, and an existing file is returned as is, so
        // a changed layout with the same id keeps its earlier preview.
        val file = File(folder, collageItem.id + "_v1")
        if (file.exists()) return file

        // A null layout is thrown before any file is opened, so nothing is left on disk.
        val collageLayout = CollageLayoutFactory.createLayout(
            context = context,
            info = collageItem
        ) ?: throw NullPointerException("Collage layout is null!")

        val paint = paintConfig
        val drawContext = paint.context
        val sizeFloat = paint.size.toFloat()

        val drawRect = RectF(0f, 0f, sizeFloat, sizeFloat)

        // Only image and grid layouts are fitted and drawn; any other layout is still prepared but
        // gets only the border.
        val isImgLayout = collageLayout is ImageCollageLayout

        if (isImgLayout) {
            collageLayout.fitTo(drawRect)
        } else if (collageLayout is GridCollageLayout) {
            collageLayout.fitTo(drawRect)
        }
        collageLayout.prepare(ctx = drawContext)

        val bitmap = paint.size.let {
            Bitmap.createBitmap(it, it, Bitmap.Config.ARGB_8888)
        }

        val canvas = Canvas(bitmap)

        // Only image layouts get a background fill, so grid previews keep the new bitmap's
        // transparent pixels wherever nothing is drawn.
        if (isImgLayout) {
            canvas.drawColor(paint.background)
        }

        // Draw the layout's cells, or its grid lines and selected areas
        if (isImgLayout) {
            (collageLayout as ImageCollageLayout).cells.forEach { cell ->
                if (cell.drawable != null) {
                    val dr = cell.drawable!!
                    val cellBitmap = dr.toBitmap()!!
                    canvas.drawBitmap(
                        cellBitmap,
                        null,
                        cell.rect,
                        paint.fillPaint
                    )
                } else if (cell.path != null) {
                    // Shaped cells are filled and then outlined, and plain cells get the same two
                    // passes on their rectangle.
                    val cp = cell.path!!
                    canvas.drawPath(cp, paint.fillPaint)
                    canvas.drawPath(cp, paint.linePaint)
                } else {
                    canvas.drawRect(cell.rect, paint.fillPaint)
                    canvas.drawRect(cell.rect, paint.linePaint)
                }
            }
        } else if (collageLayout is GridCollageLayout) {
            collageLayout.lines.forEach { line ->
                canvas.drawLine(
                    line.startPoint().x,
                    line.startPoint().y,
                    line.endPoint().x,
                    line.endPoint().y,
                    paint.linePaint
                )
            }
            val count = collageLayout.areaCount
            for (i in 0 until count) {
                val area = collageLayout.getAreas(i)
                // Each selected area is painted with the clear paint inside its own clip, and save
                // and restore keep that clip from limiting later drawing.
                if (area.isSelected) {
                    canvas.save()
                    canvas.clipPath(area.path)
                    canvas.drawPaint(paint.clearPaint)
                    canvas.restore()
                }
            }
        }

        // Insetting by half the border width keeps a stroke of that width, centred on the edge,
        // inside the bitmap: a width of 4 moves each side in by 2.
        val border = paint.borderWidth / 2f
        drawRect.inset(border, border)
        canvas.drawRect(drawRect, paint.linePaint)

        val out = FileOutputStream(file)
        try {
            out.use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                it.flush()
            }
        } catch (e: Exception) {
            file.delete()
            throw e
        }

        return file
    }
}
