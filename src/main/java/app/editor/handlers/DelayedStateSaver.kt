package app.editor.handlers

import app.editor.save.EditorStateStore
import app.util.AppSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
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
        EditorStateStore.lastSavedState = ""
        // Snapshots are built on the background scheduler. Per RxJava, an error ends the
        // subscription and stops later saves.
        disposable = Observable.interval(10, 7, TimeUnit.SECONDS)
            .observeOn(AppSchedulers.background())
            .map { snapshotProvider() }
            .subscribe({ EditorStateStore.onSnapshot(it) }, { EditorStateStore.onSnapshotError(it) })
    }
}
