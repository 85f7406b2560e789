package com.gardaro

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.drawable.Drawable
import app.sticker.BaseSticker
import app.sticker6.BitmapSticker
import app.sticker6.DrawableSticker

/* What ShapeView does with its shape and handle stickers. */

/** The shape's bitmap; a new one keeps the shape's place, scale and rotation. */
var BitmapSticker.bitmap: Bitmap
    get() = currentBitmap()
    set(value) = replaceBitmap(value)

/** The handle's icon. */
val DrawableSticker.drawable: Drawable
    get() = iconDrawable()

/** The four corners of the sticker's own bounds (top-left, top-right, bottom-left, bottom-right). */
fun BaseSticker.computeCorners(points: FloatArray) = fillCorners(points)

/** The scale of [m] (length of its first column). */
fun BaseSticker.scaledBy(m: Matrix): Float = getScale(m)

/** Places the sticker by [m]. */
fun BaseSticker.updateMatrix(m: Matrix) {
    matrix.set(m)
}

/** Puts the sticker's centre, as shown on screen, into [pivot] (the arrays are scratch space). */
fun BaseSticker.prepareTransform(pivot: PointF, mapped: FloatArray, src: FloatArray) = mapPoint(pivot, mapped, src)

/** Whether the screen point ([point] x, y) lies on the sticker. */
fun BaseSticker.contains(point: FloatArray): Boolean {
    val inverse = Matrix()
    if (!matrix.invert(inverse)) return false
    val local = floatArrayOf(point[0], point[1])
    inverse.mapPoints(local)
    return local[0] >= 0f && local[1] >= 0f && local[0] <= getWidth() && local[1] <= getHeight()
}
