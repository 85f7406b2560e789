package app.model.data

import ka.b_2

/**
 * Covers positions from startInclusive up to endExclusive; 2 and 5 cover 2, 3, 4.
 */
data class ColorRange(
    @b_2("startInclusive") val startInclusive: Int,
    @b_2("endExclusive") val endExclusive: Int,
    @b_2("color") val color: Int,
) {
    override fun toString(): String {
        return "Info: $startInclusive-$endExclusive ($color)"
    }
}
