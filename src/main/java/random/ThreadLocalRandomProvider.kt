/*
 * Answers getRandom by reading its RandomStorage again on every call.
 */
package random

import java.util.Random

class ThreadLocalRandomProvider : RandomIntProvider() {
    private val implStorage: RandomStorage = RandomStorage()
    override fun getRandom(): Random = implStorage.get()
}
