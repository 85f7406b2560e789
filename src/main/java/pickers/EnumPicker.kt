package pickers

import java.util.Random

/** Picks one of the given values at random, reproducibly for a seed. */
class EnumPicker(private val values: Array<out Any?>) {

    private var random = Random(0L)

    fun setSeed(seed: Long) {
        random = Random(seed)
    }

    fun pick(): Any? = values[random.nextInt(values.size)]
}
