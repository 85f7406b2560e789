package app.editor.callbacks

import app.dialog.ui.ConfirmDialog
import app.editor.item.Sticker
import schedulers.SchedulerHolder
import app.store2.StickerStoreEntry
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity

class StickerSyncAction(
    val activity: EditorActivity,
    val sticker: Sticker,
) : ConfirmDialog.ConfirmListener() {

    /**
     * Runs on dialog confirm. A throwable reaching the second lambda is printed and finish is
     * still emitted.
     */
    override fun onConfirm() {
        val viewModel = activity.viewModel
        // Store the sticker off the main thread and deliver the result on the main thread
        val single = io.reactivex.internal.operators.single.SingleFromCallable(StickerStoreEntry(sticker, viewModel.supportRepository.value))
            .subscribeOn(SchedulerHolder.io())
            .observeOn(SchedulerHolder.main())
        val observer = io.reactivex.internal.observers.ConsumerSingleObserver<Any?>({ viewModel.emitFinish() }, { it.printStackTrace(); viewModel.emitFinish() })
        single.subscribe(observer)
        // The observer is also added to viewModel.disposables.
        viewModel.disposables.add(observer)
    }
}
