package app.ui.texttemplate

import app.cache.FragmentCallback
import app.callbacks2.TaskRunnable
import app.collage.item.TextTemplateItem
import app.collage.sizepicker.SimpleConsumer
import app.dialog.ui.ConfirmDialog
import app.scheduler.SchedulerHolder
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import com.albevio.piceditor.photoeffect.ui.editor.feature.template.style.TextTemplateStyleFragment
import e.x_2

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
        val delaySource = ym.l_2.o(500L).j(SchedulerHolder.mainThread())
        val onSubscribe = FragmentCallback(fragment, 7)
        val onFinish = TaskRunnable(fragment, 1)
        // Success goes to TemplateUnlockHandler with the same activity, fragment, template and
        // position. Errors go to SimpleConsumer.ON_ERROR.
        val observer = fn.f_2(
            TemplateUnlockHandler(
                activity,
                fragment,
                template,
                position
            ),
            SimpleConsumer.ON_ERROR
        )
        // Subscribe through the finish-action and subscribe hook wrappers
        try {
            // Both wrapper layers share one failure rule: a NullPointerException passes through,
            // and any other Throwable goes to x_2.q and is rethrown as a NullPointerException with
            // it as cause. The outer catch also covers building actionObserver.
            val actionObserver = kn.d_2.a_2(observer, onFinish)
            try {
                delaySource.a(kn.f_2.a_2(actionObserver, onSubscribe))
            } catch (error: NullPointerException) {
                throw error
            } catch (error: Throwable) {
                x_2.q(error)
                val failure = NullPointerException("subscribeActual failed")
                failure.initCause(error)
                throw failure
            }
        } catch (error: NullPointerException) {
            throw error
        } catch (error: Throwable) {
            x_2.q(error)
            val failure = NullPointerException("subscribeActual failed")
            failure.initCause(error)
            throw failure
        }
        (fragment.viewModel as TextTemplateStyleViewModel).compositeDisposable.a(observer)
    }
}
