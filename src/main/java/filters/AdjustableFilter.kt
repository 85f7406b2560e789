package filters

/**
 * A GPU image filter whose strength can be changed in place, so an adjustment keeps its filter
 * while the slider moves.
 */
interface AdjustableFilter {
    /** The adjustment's new progress. */
    fun setValue(value: Int)
}
