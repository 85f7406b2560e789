package com.elvalia.croppylib.util.model

import android.graphics.RectF

/**
 * RectF with setters for each side, so ObjectAnimator can animate "left", "top", "right" and
 * "bottom" by name.
 */
class AnimatableRectF : RectF {
    constructor() : super()
    constructor(left: Float, top: Float, right: Float, bottom: Float) : super(left, top, right, bottom)
    constructor(rect: RectF) : super(rect)

    fun setLeft(value: Float) {
        left = value
    }

    fun setTop(value: Float) {
        top = value
    }

    fun setRight(value: Float) {
        right = value
    }

    fun setBottom(value: Float) {
        bottom = value
    }

    fun getLeft(): Float = left
    fun getTop(): Float = top
    fun getRight(): Float = right
    fun getBottom(): Float = bottom
}
