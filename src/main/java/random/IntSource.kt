/*
 * Abstract integer source whose companion is itself a serializable IntSource.
 */
package random

import java.io.Serializable

public abstract class IntSource {

    public abstract fun nextInt(): Int

    public companion object SerializableIntSource : IntSource(), Serializable {

        @JvmStatic
        internal val SHARED_SOURCE: IntSource = ThreadLocalRandomProvider()

        override fun nextInt(): Int = SHARED_SOURCE.nextInt()
    }
}
