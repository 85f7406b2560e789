/*
 * Computes the size that fits inside a given width and height while matching an aspect ratio.
 */
package app.blur

import android.util.Size
import aspectratio.AspectRatio

class FitSizeCalculator {

    // Shrinks one side of the given size so that it matches the aspect ratio.
    fun computeFitSize(width: Int, height: Int, aspectRatio: AspectRatio): Size {
        val targetAspect = aspectRatio.width / aspectRatio.height
        val widthFloat = width.toFloat()
        val heightFloat = height.toFloat()
        val origAspect = widthFloat / heightFloat
        var newWidth = width
        var newHeight = height
        // A target wider than the source keeps the width and cuts the height; otherwise it keeps
        // the height and cuts the width. For example, 1000x1000 at ratio 1:2 takes the else branch
        // and gives 500x1000, and toInt truncates any fraction.
        if (targetAspect > origAspect) {
            newHeight = (widthFloat * aspectRatio.height / aspectRatio.width).toInt()
        } else {
            newWidth = (heightFloat * aspectRatio.width / aspectRatio.height).toInt()
        }
        return Size(newWidth, newHeight)
    }
}
