package sampling

import java.util.Random

/** Seeded random indices: nextInt(bound) is in 0 until bound; the same seed gives the same run. */
class RangePicker {

    /** Setting the seed restarts the sequence. */
    @JvmField
    var seed: Long = 0L

    private var random: Random? = null
    private var randomSeed = 0L

    fun nextInt(bound: Int): Int {
        var r = random
        if (r == null || randomSeed != seed) {
            randomSeed = seed
            r = Random(seed)
            random = r
        }
        return r.nextInt(bound)
    }
}
