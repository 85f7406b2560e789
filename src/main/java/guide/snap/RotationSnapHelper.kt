/*
 * Snaps a sticker's rotation to a multiple of 45 degrees when it lies within one degree of one. It
 * returns the correction rather than applying it and records in isSnapped whether a snap happened.
 */
package guide.snap

import android.content.Context
import android.graphics.Paint
import app.editor.item.Sticker
import com.allelix.foto.collagemaker.R

class RotationSnapHelper(val context: Context) {

     var isSnapped = false
     val snapTolerance = 1.0f
     val snapAngles = arrayOf(0f, 45f, 90f, 135f, 180f, 225f, 270f, 315f, 360f)

     val lineStrokeWidth by lazy {
        context.resources.getDimension(R.dimen.rotation_suggestion_line_stroke_width)
    }

     val linePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = lineStrokeWidth
            style = Paint.Style.STROKE
        }
    }

     fun snapRotation(sticker: Sticker?): Float? {
        isSnapped = false

        return sticker?.let {
            // Adding 360 first maps angles from -360 upward into 0..360: -44.5 becomes 315.5,
            // matches 315, and -0.5 is returned. Below -360 the value stays negative and matches
            // nothing.
            val normalizedRotation = (it.rotation + 360f) % 360f
            val closestSnapAngle = snapAngles.find { snapAngle ->
                (normalizedRotation >= snapAngle - snapTolerance) &&
                        (normalizedRotation <= snapAngle + snapTolerance)
            }

            // Returns null when there is no sticker or no angle within tolerance, with isSnapped
            // left false.
            closestSnapAngle?.let { snapAngle ->
                isSnapped = true
                return snapAngle - normalizedRotation
            }
        }
    }
}
