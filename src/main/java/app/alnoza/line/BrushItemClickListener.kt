/*
 * Handles taps on brush list items, with one branch per item type. Color-picker items open a
 * dialog, color items apply their border color at once, and image items start an asynchronous
 * image load whose result reaches the view model through BrushImageLoadedConsumer. The view
 * model's pendingRequest is shared state that lets each image click cancel the load started by the
 * previous one.
 */
package app.alnoza.line

import android.view.View
import util.ClickGuard
import app.adapter.flex.ItemAdapter
import app.collage.item.VeldeNexColorDataItem
import app.collage.item.VeldeNexPickItem2
import app.collage.item.AlnozaImageItem
import app.collage.sizepicker.ColorPickerDialog
import app.listener2.ItemClickListener
import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.feature.line.LineBrushFragment
import io.reactivex.Single
import io.reactivex.internal.observers.ConsumerSingleObserver
import loader.ImageLoadCallable
import schedulers.SchedulerHolder

class BrushItemClickListener(
    private val lineBrushFragment: LineBrushFragment,
) : ItemClickListener {
    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        // Taps for which ClickGuard.shouldSkip returns true are ignored, and item types not listed
        // below fall through with no action.
        if (!ClickGuard.shouldSkip(adapter, "adapter", view, "view", position)) {
            when (val item = adapter.getItem(position)) {
                is VeldeNexPickItem2 -> {
                    // The chosen color is applied only from the dialog callback, after the user
                    // picks it, not when the dialog opens.
                    ColorPickerDialog {
                        LineBrushFragment.applyColorBrush(
                            this@BrushItemClickListener.lineBrushFragment,
                            it
                        )
                    }.showIfNotShown(lineBrushFragment.childFragmentManager)
                    adapter.notifyDataSetChanged()
                }

                is VeldeNexColorDataItem -> {
                    // The color is applied right away; only this row is redrawn, so it can show
                    // its new state.
                    LineBrushFragment.applyColorBrush(
                        this@BrushItemClickListener.lineBrushFragment,
                        item.border.value
                    )
                    adapter.notifyItemChanged(position)
                }

                is AlnozaImageItem -> {
                    val viewModel = lineBrushFragment.viewModel
                    val imagePath = item.image.fileName
                    // Cancel the previous load before starting a new one
                    viewModel.pendingRequest?.let { it.dispose() }
                    // The image is read on the IO scheduler and delivered on the main scheduler,
                    // so the consumers can update the view model on the main thread.
                    val source = Single.fromCallable(ImageLoadCallable(imagePath, 1))
                    val scheduled = source.subscribeOn(SchedulerHolder.io()).observeOn(SchedulerHolder.main())
                    val request = ConsumerSingleObserver(
                        BrushImageLoadedConsumer(imagePath, viewModel),
                        BrushImageErrorConsumer.INSTANCE
                    )
                    // The request is stored only after subscribing. addDisposable also registers
                    // it with the view model, so it is disposed with the view model as well as by
                    // the next click.
                    scheduled.subscribe(request)
                    viewModel.pendingRequest = request
                    viewModel.addDisposable(request)
                    adapter.notifyItemChanged(position)
                }
            }
        }
        // Always returns false, whichever branch ran.
        return false
    }
}
