package app.scale

/**
 * Names of the int-coded image scale types used when drawing into a text box: 1 stretches the
 * image over the box, 2 fits it inside keeping its ratio.
 */
object ScaleTypes {
    const val FIT_XY = 1
    const val CENTER_INSIDE = 2

    @JvmStatic
    fun name(code: Int): String = when (code) {
        FIT_XY -> "FIT_XY"
        CENTER_INSIDE -> "CENTER_INSIDE"
        else -> "null"
    }
}
