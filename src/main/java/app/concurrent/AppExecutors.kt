package app.concurrent

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Executors shared process-wide. */
object AppExecutors {

    /** Pool for background work; threads are made as needed and reused. */
    @JvmField
    val backgroundExecutor: ExecutorService = Executors.newCachedThreadPool()
}
