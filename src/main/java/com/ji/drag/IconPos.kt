package com.ji.drag

/** The item corner each control icon of [DragView] sits at. */
object IconPos {
    const val TRASH = 0
    const val ROTATE = 1
    const val FLIP = 2
    const val SCALE = 3
}
