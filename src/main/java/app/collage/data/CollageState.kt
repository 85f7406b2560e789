package app.collage.data

import android.graphics.Color
import android.util.SizeF
import collage.layout.CollageItem
import collage.layout.CollageLayout
import ka.b_2

/**
 * Starts square (1 by 1), transparent, with no padding and no pieces; the quo fields are transient
 * runtime objects.
 */
data class CollageState(
    @b_2("ratio") var ratio: SizeF = SizeF(1f, 1f),
    @b_2("background")var background: Background = Background.ColorFill(Color.TRANSPARENT),
    @b_2("padding") var padding: Float = 0f,
    @b_2("borderColor") var borderColor: Int = 0,
    @b_2("radius") var radius: Float = 5f,
    @b_2("pieces") var pieces: List<CollagePieceState> = emptyList(),
    @b_2("resizePercent") var resizePercent: Float = 0f,
    @Transient
    var quoLayoutInfo: CollageItem? = null,
    @Transient
    var quoLayout: CollageLayout? = null,
)
