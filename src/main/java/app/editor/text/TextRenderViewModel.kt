/*
 * Renders text into a Bitmap through TextBitmapFactory, doing the work on the subscribe scheduler
 * and delivering the result on the observe scheduler. Observers see loading and result changes as
 * single events. Each renderText call disposes the task still in flight, so only the latest
 * request can deliver a result. The new CallbackObserver pairs a RenderCallback, which carries
 * every request parameter and the pushUndoStep flag, with ResultHandler kind 3.
 */
package app.editor.text

import android.graphics.Bitmap
import app.border.TextBitmapFactory
import app.dialog.base.BaseViewModel
import app.dialog.base.SingleEventLiveData
import app.editor.handlers.ResultHandler
import app.editor.provider.TextBitmapProvider
import app.font.model.TextType
import disposal.Disposer
import observers.CallbackObserver
import schedulers.SchedulerHolder

open class TextRenderViewModel : BaseViewModel() {
    sealed class RenderState {
        object Idle : RenderState()
        /**
         * pushUndoStep travels with the result so the consumer can decide whether this render
         * records an undo step.
         */
        data class Success(val provider: TextBitmapProvider, val pushUndoStep: Boolean) : RenderState()
    }

    // Observable states
    val loadingState = SingleEventLiveData<Boolean>()
    /**
     * Idle is a state that observers receive but do not forward.
     */
    val resultState = SingleEventLiveData<RenderState>()

    // Track current render task
    private var currentTask: CallbackObserver<Bitmap>? = null

    // Factory init lazily
    private val rendererFactory: TextBitmapFactory by lazy {
        // Created on the first renderText call, then reused for every later render.
        TextBitmapFactory()
    }

    // Render text
    fun renderText(
        text: String,
        color: Long,
        size: Int,
        type: TextType,
        isBold: Boolean,
        rotation: Float,
        pushUndoStep: Boolean = true
    ) {
        // Cancel previous task if exists
        currentTask?.let { Disposer.dispose(it) }

        // With the schedulers set, rendering runs off the caller's thread and callbacks arrive on
        // the observe scheduler.
        val render = rendererFactory
            .renderText(
                text, color, size, type, isBold, rotation,
            )
            .subscribeOn(SchedulerHolder.subscribeScheduler())
            .observeOn(SchedulerHolder.observeScheduler())
        val task = CallbackObserver<Bitmap>(
            RenderCallback(
                this,
                text,
                color,
                size,
                type,
                isBold,
                rotation,
                pushUndoStep
            ),
            ResultHandler(this, 3)
        )
        render.subscribe(task)
        // Stored after subscribing so that the next renderText call can dispose this task.
        currentTask = task
        // Registering the task in the view model's disposables lets it be disposed together with
        // the view model, as well as by the next render.
        disposables.add(task)
    }
}
