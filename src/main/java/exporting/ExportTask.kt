package exporting

import java.util.concurrent.CountDownLatch

/**
 * A piece of export work whose completion another thread waits for. The completing Action
 * (app.callbacks.CallbackAdapter, run, default kind) sets [finished] and then wakes [notifier].
 */
class ExportTask {

    /** True once the work is done; set before [notifier] wakes the waiters. */
    @JvmField
    @Volatile
    var finished: Boolean = false

    @JvmField
    val notifier: Notifier = Notifier()

    /** Blocks the calling thread until the task is finished. */
    fun awaitDone() {
        if (!finished) {
            notifier.await()
        }
    }

    /** Wakes every thread waiting in [await], once. */
    class Notifier {
        private val latch = CountDownLatch(1)

        fun notifyDone() = latch.countDown()

        fun await() = latch.await()
    }
}
