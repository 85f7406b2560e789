package app.util

import android.view.View

/** Makes the view visible. */
fun View.show() {
    visibility = View.VISIBLE
}

/** Removes the view from the layout (GONE). */
fun View.hide() {
    visibility = View.GONE
}

/** Same as [show]. */
fun View.visible() {
    visibility = View.VISIBLE
}

/** Same as [hide]. */
fun View.gone() {
    visibility = View.GONE
}

/** Hides the view but keeps its space in the layout (INVISIBLE). */
fun View.makeInvisible() {
    visibility = View.INVISIBLE
}
