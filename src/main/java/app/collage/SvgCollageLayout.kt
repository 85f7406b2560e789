/*
 * Builds the cells of an image collage from a LayoutInfo. For each area entry it may load a mask
 * image from the app's assets, then turns the entry's fractional points into a closed Path scaled
 * to the layout's bounds. Each resulting ImageCell carries its path, point list, path bounds and
 * mask drawable, and is appended to areas. buildShapePaths reads bounds, so bounds must be set
 * before it runs.
 */
package app.collage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.geometry.CellPoint
import app.geometry.ImageCell
import app.geometry.ImageCollageLayout
import java.io.IOException

class SvgCollageLayout(val info: ImageCollageLayout.LayoutInfo, val context: Context) :
    ImageCollageLayout() {
    override fun getId(): String = info.id

    override fun buildShapePaths(context: Context) {
        for (cellInfo in info.areaInfo) {
            val boundf = bounds
            val mask = cellInfo.maskPath

            var maskDrawable: Drawable? = null

            // A maskPath of length zero, or bounds with no width or height, skips loading, and the
            // cell gets a null drawable.
            if (mask.length > 0) {
                try {
                    if (boundf.width() > 0.0f && boundf.height() > 0.0f) { // Check if bounds are valid
                        val assetManager = this.context.assets
                        val stream = assetManager.open(mask)
                        val svg = try {
                            // No SVG parser is served: masks are read as bitmap images.
                            BitmapFactory.decodeStream(stream)
                        } finally {
                            // The stream is closed whether or not decoding succeeds; an error from
                            // close is ignored.
                            try {
                                stream.close()
                            } catch (e: IOException) {
                            }
                        }
                        // Image data that cannot be decoded gives null and throws here; the catch
                        // below then leaves the mask null, and the cell is still built.
                        val root = svg ?: throw IllegalArgumentException("SVG document is empty")
                        val viewBox = root.let {
                            RectF(0f, 0f, it.width.toFloat(), it.height.toFloat())
                        }

                        // Rounds the view box size up to whole pixels
                        val maskWidth = Math.ceil(viewBox!!.width().toDouble()).toFloat().toInt()
                        val maskHeight = Math.ceil(viewBox.height().toDouble()).toFloat().toInt()
                        // ALPHA_8 keeps only the alpha channel, so drawing the decoded image into
                        // it keeps just its transparency as the mask.
                        val maskBitmap =
                            Bitmap.createBitmap(maskWidth, maskHeight, Bitmap.Config.ALPHA_8)
                        val canvas = Canvas(maskBitmap)

                        canvas.drawBitmap(root, 0f, 0f, null)
                        maskDrawable = BitmapDrawable(this.context.resources, maskBitmap)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            val maskPath = Pair(maskDrawable, mask)

            val path = maskPath.first
            val maskPathStr = maskPath.second

            val points = cellInfo.points
            val pathf: ArrayList<CellPoint>
            val path1: Path
            val path_bound: RectF?

            pathf = ArrayList<CellPoint>()
            path1 = Path()

            path_bound = RectF()
            val rect = RectF(boundf)

            val width = rect.width()
            val height = rect.height()

            pathf.clear()
            pathf.addAll(points)

            // Points are fractions of the bounds: with left 100, top 0, width 400 and height 200,
            // point (0.5, 0.25) maps to (300, 50). With no points the path stays empty and its
            // bounds stay all zero.
            if (pathf.isNotEmpty()) {
                val startPoint = PointF(
                    pathf[0].x * width + rect.left,
                    pathf[0].y * height + rect.top
                )
                path1.moveTo(startPoint.x, startPoint.y)

                for (i in 1 until pathf.size) {
                    val point = PointF(
                        pathf[i].x * width + rect.left,
                        pathf[i].y * height + rect.top
                    )
                    path1.lineTo(point.x, point.y)
                }
                path1.close() // Close the path
                path1.computeBounds(path_bound, true)
            }

            // This local ImageCell hides the class's info property from here to the end of the
            // loop body.
            val info = ImageCell()
            info.bounds = path_bound
            info.points = pathf
            info.path = path1
            info.drawable = path

            // Cells are appended one per entry, so areas follows the order of info.areaInfo.
            this.areas.add(info)
        }

    }
}
