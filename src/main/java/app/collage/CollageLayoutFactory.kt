/*
 * Turns a saved collage description into a layout object, choosing the class first by the runtime
 * type of the CollageItem and then by a type field inside it. Three description kinds are handled,
 * and any other item returns null. For QueShotLayout.Info the calls run in a fixed order: color,
 * outer bounds, shape paths and layout() first, then radius and padding, then the saved line
 * endpoints, and only after that sortAreas() and update().
 */
package app.collage

import android.content.Context
import android.graphics.RectF
import app.geometry.ImageCollageLayout
import app.collage.layout.CollageItem
import app.collage.model.CollageLayout
import com.telvivo.grid.ParsedQueStraightLayout as CollageLayoutParserQueLayoutInfo1
import com.telvivo.grid.ParsedQueSlantLayout as CollageLayoutParserQueLayoutInfo2
import com.telvivo.grid.QueShotSlantLayout as CollageLayoutParserQueShotInfoLayout1
import com.telvivo.grid.QueShotStraightLayout as CollageLayoutParserQueShotInfoLayout2
import com.telvivo.grid.QueShotLayout
import com.telvivo.grid.QueShotLine
import com.telvivo.grid.lineInfo.QueShotInfo

object CollageLayoutFactory {
    fun createLayout(context: Context, info: CollageItem): CollageLayout? {
        var layout: CollageLayout? = null
        if (info is QueShotLayout.Info) {
            // A type of 0 selects CollageLayoutParserQueLayoutInfo1; every other value, 1 or 7
            // alike, selects CollageLayoutParserQueLayoutInfo2.
            val queLayout: QueShotLayout = if (info.type == 0)
                CollageLayoutParserQueLayoutInfo1(info)
            else
                CollageLayoutParserQueLayoutInfo2(info)
            layout = queLayout

            queLayout.setColor(info.color)
            queLayout.setOuterBounds(RectF(info.left, info.top, info.right, info.bottom))
            queLayout.buildShapePaths(context)
            queLayout.layout()

            queLayout.setRadius(info.radius)
            queLayout.setPadding(info.padding)

            // Saved line i is written into getLines()[i], so the layout must already hold at least
            // as many lines as info.lineInfos, each a QueShotLine, or the lookup or the cast
            // throws.
            for (index in info.lineInfos.indices) {
                val lineInfo = info.lineInfos[index]
                val shotLine = queLayout.getLines()[index] as QueShotLine
                shotLine.startPoint().x = lineInfo.startX
                shotLine.startPoint().y = lineInfo.startY
                shotLine.endPoint().x = lineInfo.endX
                shotLine.endPoint().y = lineInfo.endY
            }

            queLayout.sortAreas()
            queLayout.update()
        } else if (info is ImageCollageLayout.LayoutInfo) {
            layout = SvgCollageLayout(info, context)
            layout.option = info.option
        } else if (info is QueShotInfo) {
            // Only the color is applied on this branch; no bounds or line positions are copied.
            val shotLayout: QueShotLayout = when (info.type) {
                QueShotInfo.LayoutType.SLANT -> CollageLayoutParserQueShotInfoLayout1(info)
                else -> CollageLayoutParserQueShotInfoLayout2(info)
            }
            layout = shotLayout
            shotLayout.setColor(info.color)
        }

        return layout
    }
}
