package app.photo

import java.util.Random

/** Picks a number of range at random, reproducibly for a seed. */
class RandomIndex(private val range: IntRange) {

    private var random = Random(0L)

    fun setSeed(seed: Long) {
        random = Random(seed)
    }

    fun pick(): Int = range.first + random.nextInt(range.last - range.first + 1)
}
