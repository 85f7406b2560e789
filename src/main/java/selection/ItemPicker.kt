package selection

import java.util.Random

/** Picks items of a list at random, reproducibly for a seed. */
class ItemPicker(private val items: List<*>) {

    private var random = Random(0L)

    fun setSeed(seed: Long) {
        random = Random(seed)
    }

    /** A random item (the list must not be empty). */
    fun pick(): Any? = items[random.nextInt(items.size)]
}
