/*
 * Holds lazily built border paints, a reusable fill path and a scale that starts at 1.
 */
package guide.snap

import android.graphics.Paint
import android.graphics.Path

class BorderDrawer {
     val borderPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG)
    }
     val borderBackgroundPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
    }
     val borderBackgroundPath by lazy {
        Path()
    }

     var scale = 1f
}
