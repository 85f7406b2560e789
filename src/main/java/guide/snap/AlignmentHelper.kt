/*
 * Checks a sticker's bounding box against six canvas guides, the four edges and both centre lines,
 * and works out the offset that would snap the box onto the matches. updateAlignLines keeps only
 * its latest outcome in alignResult. The threshold and paint width are read lazily from dimension
 * resources.
 */
package guide.snap

import android.content.Context
import android.graphics.Paint
import android.graphics.Point
import android.graphics.RectF
import app.editor.item.Sticker
import com.allelix.foto.collagemaker.R

class AlignmentHelper(val context: Context) {

     /**
      * Stays NoAlign until the first call with a sticker, and any later call with a null sticker
      * resets it.
      */
     var alignResult: AlignResult = AlignResult.NoAlign

     val detectionThreshold by lazy {
        context.resources.getDimension(R.dimen.position_suggestion_detection_threshold)
    }

     val lineStrokeWidth by lazy {
        context.resources.getDimension(R.dimen.position_suggestion_line_stroke_width)
    }

     val linePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = lineStrokeWidth
            style = Paint.Style.STROKE
        }
    }

     enum class AlignLine {
        LEFT, TOP, RIGHT, BOTTOM, CENTER_VERTICAL, CENTER_HORIZONTAL;
        /**
         * There is one array per constant, so every result that lists a line shares the same four
         * values.
         */
        val coordinates = FloatArray(4)
    }

     sealed class AlignResult {
        object NoAlign : AlignResult()
        data class Result(val translateOffset: Point?, val alignLines: List<AlignLine>?) : AlignResult()
    }

     fun updateAlignLines(sticker: Sticker?, width: Int, height: Int) {
        if (sticker == null) {
            alignResult = AlignResult.NoAlign
            return
        }

        val alignLines = mutableListOf<AlignLine>()
        // Right and bottom are compared directly with width and height, so the box must be in
        // canvas coordinates.
        val boundingBox: RectF = sticker.boundingBox

        // Each test is inclusive on both sides: with a threshold of 8, a left edge anywhere in
        // -8..8 matches.
        if (boundingBox.left >= -detectionThreshold && boundingBox.left <= detectionThreshold) {
            alignLines.add(AlignLine.LEFT)
        }

        if (boundingBox.top >= -detectionThreshold && boundingBox.top <= detectionThreshold) {
            alignLines.add(AlignLine.TOP)
        }

        if (boundingBox.right >= width - detectionThreshold && boundingBox.right <= width + detectionThreshold) {
            alignLines.add(AlignLine.RIGHT)
        }

        if (boundingBox.bottom >= height - detectionThreshold && boundingBox.bottom <= height + detectionThreshold) {
            alignLines.add(AlignLine.BOTTOM)
        }

        // The canvas centre uses float division of the size.
        if (boundingBox.width() / 2 + boundingBox.left >= width / 2F - detectionThreshold && boundingBox.width() / 2 + boundingBox.left <= width / 2F + detectionThreshold) {
            // CENTER_HORIZONTAL marks a match on the x centre, and CENTER_VERTICAL marks one on
            // the y centre.
            alignLines.add(AlignLine.CENTER_HORIZONTAL)
        }

        // With height 101 the centre guide is tested at 50.5, the same point the snap below targets.
        if (boundingBox.height() / 2F + boundingBox.top >= height / 2F - detectionThreshold && boundingBox.height() / 2F + boundingBox.top <= height / 2F + detectionThreshold) {
            alignLines.add(AlignLine.CENTER_VERTICAL)
        }

        // Offset that moves the sticker exactly onto the matched lines; later lines win per axis.
        val translateOffset = if (alignLines.isEmpty()) null else Point().apply {
            alignLines.forEach {
                when (it) {
                    // The conversion truncates toward zero, so a left of 3.7 gives x = -3 and
                    // leaves the box 0.7 off the guide.
                    AlignLine.LEFT -> x = (0f - boundingBox.left).toInt()
                    AlignLine.TOP -> y = (0f - boundingBox.top).toInt()
                    AlignLine.RIGHT -> x = (width - boundingBox.right).toInt()
                    AlignLine.BOTTOM -> y = (height - boundingBox.bottom).toInt()
                    AlignLine.CENTER_VERTICAL -> y = (height / 2F - boundingBox.centerY()).toInt()
                    // Example with width 10 and threshold 8: a box from 2 to 6 matches LEFT, RIGHT
                    // and the centre, so x ends as 5 - 4 = 1.
                    AlignLine.CENTER_HORIZONTAL -> x = (width / 2F - boundingBox.centerX()).toInt()
                }
            }
        }

        alignResult = if (translateOffset == null || alignLines.isEmpty()) {
            AlignResult.NoAlign
        } else {
            AlignResult.Result(translateOffset, alignLines)
        }
    }
}
