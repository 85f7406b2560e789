package schedulers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The app's Rx schedulers: work runs on [io] (or [computation]), results come back on [main].
 * Reached from Kotlin as `SchedulerHolder.io()` and from Java as `SchedulerHolder.INSTANCE.io()`;
 * the other names are the synonyms the callers use.
 */
open class SchedulerHolder {

    val io: Scheduler get() = Schedulers.io()
    val ioScheduler: Scheduler get() = io
    val mainThread: Scheduler get() = AndroidSchedulers.mainThread()
    val mainScheduler: Scheduler get() = mainThread

    fun io(): Scheduler = io
    fun ioScheduler(): Scheduler = io
    fun workScheduler(): Scheduler = io
    fun subscribeScheduler(): Scheduler = io
    fun background(): Scheduler = io
    fun backgroundScheduler(): Scheduler = io

    fun main(): Scheduler = mainThread
    fun mainThread(): Scheduler = mainThread
    fun mainScheduler(): Scheduler = mainThread
    fun resultScheduler(): Scheduler = mainThread
    fun observeScheduler(): Scheduler = mainThread
    fun ui(): Scheduler = mainThread

    fun computation(): Scheduler = Schedulers.computation()
    fun computeScheduler(): Scheduler = computation()

    companion object : SchedulerHolder() {
        @JvmField
        val INSTANCE: SchedulerHolder = this

        @JvmField
        val instance: SchedulerHolder = this

        @JvmField
        val DEFAULT: SchedulerHolder = this

        @JvmField
        val companion: SchedulerHolder = this

        @JvmField
        val scheduler: SchedulerHolder = this
    }
}
