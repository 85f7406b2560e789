/*
 * A sticker that draws a Drawable held to 80 by 80 bounds, which also give its width and height.
 * The anchor, offsets and margin are plain values stored alongside it.
 */
package app.sticker6

import android.graphics.Rect
import android.graphics.drawable.Drawable
import app.sticker.Sticker

/**
 * A [Drawable] extension of [Sticker].
 */
class DrawableSticker(private val drawable: Drawable) : Sticker(1) {

    val anchor: Int = 4

    var offsetX = 0f
    var offsetY = 0f
    var margin: Float = 30f

    private val bounds = Rect(0, 0, 80, 80)

    init {
        drawable.bounds = bounds
    }

    /** The icon it draws. */
    fun iconDrawable(): Drawable = drawable

    override fun getWidth(): Int = bounds.width()

    override fun getHeight(): Int = bounds.height()

}
