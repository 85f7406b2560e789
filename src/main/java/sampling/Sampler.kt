package sampling

import java.util.Random

/**
 * A seeded yes/no source: draw() is false about once in every [period] draws and true otherwise
 * (always false for a period of 1). The same seed gives the same sequence.
 */
class Sampler(@JvmField val period: Int, @JvmField val window: Int) {

    class State {
        /** Setting the seed restarts the sequence. */
        @JvmField
        var seed: Long = 0L
    }

    @JvmField
    val state = State()

    private var random: Random? = null
    private var randomSeed = 0L

    fun draw(): Boolean {
        var r = random
        if (r == null || randomSeed != state.seed) {
            randomSeed = state.seed
            r = Random(randomSeed)
            random = r
        }
        return r.nextInt(maxOf(1, period)) != 0
    }
}
