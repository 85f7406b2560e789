package app.ui.texttemplate

import app.cache.FragmentCallback
import app.callbacks2.TaskRunnable
import app.collage.item.TextTemplateItem
import app.collage.sizepicker.SimpleConsumer
import app.dialog.ui.ConfirmDialog
import schedulers.SchedulerHolder
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import com.albevio.piceditor.photoeffect.ui.editor.feature.template.style.TextTemplateStyleFragment
import errors.ErrorUtils
import singles.FinallySingle

/**
 * Confirm callback that runs the template unlock after a 500 ms delay.
 */
class TemplateUnlockSubscriber(
    private val fragment: TextTemplateStyleFragment,
    private val activity: EditorActivity,
    private val template: TextTemplateItem,
    private val position: Int
) : ConfirmDialog.ConfirmListener() {

    override fun onConfirm() {
        val delaySource = io.reactivex.Single.timer(500L, java.util.concurrent.TimeUnit.MILLISECONDS).observeOn(SchedulerHolder.mainThread())
        val onSubscribe = FragmentCallback(fragment, 7)
        val onFinish = TaskRunnable(fragment, 1)
        // Success goes to TemplateUnlockHandler with the same activity, fragment, template and
        // position. Errors go to SimpleConsumer.PRINT_ERROR.
        val observer = io.reactivex.internal.observers.ConsumerSingleObserver<Any>(
            TemplateUnlockHandler(
                activity,
                fragment,
                template,
                position
            ),
            SimpleConsumer.PRINT_ERROR
        )
        // Subscribe through the finish-action and subscribe hook wrappers
        try {
            // Both wrapper layers share one failure rule: a NullPointerException passes through,
            // and any other Throwable goes to throwIfFatal and is rethrown as a NullPointerException with
            // it as cause. The outer catch also covers building actionObserver.
            val actionObserver = FinallySingle.FinallyObserver(observer, onFinish)
            try {
                delaySource.doOnSubscribe(onSubscribe).subscribe(actionObserver)
            } catch (error: NullPointerException) {
                throw error
            } catch (error: Throwable) {
                ErrorUtils.throwIfFatal(error)
                val failure = NullPointerException("subscribeActual failed")
                failure.initCause(error)
                throw failure
            }
        } catch (error: NullPointerException) {
            throw error
        } catch (error: Throwable) {
            ErrorUtils.throwIfFatal(error)
            val failure = NullPointerException("subscribeActual failed")
            failure.initCause(error)
            throw failure
        }
        (fragment.viewModel as TextTemplateStyleViewModel).compositeDisposable.add(observer)
    }
}
