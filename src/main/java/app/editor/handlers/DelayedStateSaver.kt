package app.editor.handlers

import editstate.EditStateStore
import schedulers.SchedulerHolder
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Periodically builds editor state snapshots: first after 10 seconds, then every 7 seconds.
 */
class DelayedStateSaver(val stateWrapperHelper: StateWrapperHelper) {
    var disposable: Disposable? = null

    fun scheduleStateSave() {
        // Disposes any earlier timer so only one interval runs at a time.
        disposable?.dispose()
        val snapshotProvider = { stateWrapperHelper.buildStateSnapshot() }
        EditStateStore.lastSavedState = ""
        // Snapshots are built on the background scheduler. Per RxJava, an error ends the
        // subscription and stops later saves.
        disposable = Observable.interval(10, 7, TimeUnit.SECONDS)
            .observeOn(SchedulerHolder.background())
            .map { snapshotProvider() }
            .subscribe({ EditStateStore.save(it) }, { it.printStackTrace() })
    }

    /** The running save timer, if any. */
    val pendingSave: Disposable? get() = disposable

    /** Same as [scheduleStateSave]. */
    fun scheduleSave() = scheduleStateSave()

    /** Stops the save timer; a failed save starts over from the next scheduled save. */
    fun reset() {
        disposable?.dispose()
        disposable = null
    }
}
