package threading

import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory

/** Thread factories for the app's executors. */
object ThreadFactories {
    /** The JDK default factory: non-daemon threads of normal priority. */
    @JvmField
    val DEFAULT: ThreadFactory = Executors.defaultThreadFactory()
}
