/*
 * Mutable defaults for ad styling: padding, margin and spacing all start at Metrics.baseUnit(),
 * background and secondary text colours are fixed parsed values, and the remaining fields start at
 * zero.
 */
package ui.style

import android.graphics.Color
import util.Metrics

class AdStyleDefaults {
    var type: Int = 0
    var bgRes: Int = 0
    var cornerRadius: Float = 0f
    var defaultPadding: Float
    var defaultMargin: Float
    var defaultSpacing: Float

    init {
        // One base unit shared by padding, margin and spacing
        val baseUnit = Metrics.baseUnit()
        defaultPadding = baseUnit
        defaultMargin = baseUnit
        defaultSpacing = baseUnit
    }

    var bgColor: Int = Color.parseColor("#8C18171C")
    var textColorSecondary: Int = Color.parseColor("#8C6C6D72")
    var textColor: Int = 0

}
