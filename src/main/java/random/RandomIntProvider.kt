/*
 * Base for sources that take each integer from a Random returned by getRandom.
 */
package random

import java.util.Random

public abstract class RandomIntProvider : IntSource() {
    final override fun nextInt(): Int = getRandom().nextInt()
    abstract fun getRandom(): Random
}
