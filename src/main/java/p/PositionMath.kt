package p

object PositionMath {
    /**
     * Where [value] lands when the span starting at [oldStart] is scaled by [scale] and moved to
     * start at [newStart]: newStart + scale * (value - oldStart).
     */
    @JvmStatic
    fun interpolate(value: Float, oldStart: Float, scale: Float, newStart: Float): Float =
        newStart + scale * (value - oldStart)
}
