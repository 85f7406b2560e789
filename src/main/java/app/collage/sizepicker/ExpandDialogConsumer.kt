/*
 * Routes one RxJava value to a target chosen by kind, casting both target and value to the types
 * that kind expects. Kind 0 appends a page to an ExpandItemsDialog. Kinds 1, 3 and 4 handle a
 * Throwable by setting an error state. Kind 2 and any other kind receive a Disposable, so they
 * serve as subscription callbacks that set a loading state.
 */
package app.collage.sizepicker

import com.allelix.foto.collagemaker.R
import com.albevio.piceditor.photoeffect.view.StateNetworkView
import core.AppContextHolder
import app.decor.lock.DecoratorViewModel
import app.editor.callbacks.EditorViewModel
import app.editor.EditorFeatureViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import app.collage.item.ValueItem
import process.ProcessViewModel
import app.sticker5.StickerItemsViewModel

class ExpandDialogConsumer(
    private val target: Any,
    private val kind: Int
) : Consumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(data: Any?) {
        when (kind) {
            // Appends the loaded page to the dialog's items (an empty page ends loading more).
            0 -> {
                // If a kind is paired with the wrong target or value type, ClassCastException is
                // thrown here.
                target as ExpandItemsDialog<Any>
                data as List<ValueItem<Any>>
                target.adapter.onLoadMoreComplete(data)
            }
            // Puts the background-load error text into the editor title.
            1 -> {
                target as EditorViewModel
                data as Throwable
                target._editorTitle.setValueForAll(
                    AppContextHolder.context.getString(R.string.error_load_background, *emptyArray<Any>())
                )
            }
            2 -> {
                target as EditorFeatureViewModel
                data as Disposable
                target.loadingFlow.setValueForAll(true)
            }
            3 -> {
                target as ProcessViewModel
                data as Throwable
                data.printStackTrace()
                target.processState.setValueForAll(ProcessViewModel.ProcessState.Failure)
            }
            4 -> {
                target as DecoratorViewModel
                data as Throwable
                data.printStackTrace()
                target.networkState.setValue(StateNetworkView.NetworkState.ERROR)
            }
            else -> {
                // Any kind outside 0 to 4 lands here.
                target as StickerItemsViewModel
                data as Disposable
                target.networkState.setValue(StateNetworkView.NetworkState.LOADING)
            }
        }
    }
}
