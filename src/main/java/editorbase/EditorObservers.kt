package editorbase

import android.view.View
import androidx.lifecycle.Observer
import app.BitmapSticker
import app.brush.view.BrushStickerView
import app.brushdata.DataStrokeRenderer
import app.dialog.ui.ConfirmDialog
import app.editor.callbacks.EditorViewModel
import app.editor.handlers.StickerStateHolder
import app.editor.item.Sticker
import app.model.data.BitmapStickerState
import app.model.data.DrawSettings
import app.model.data.TemplateText
import app.model.data.TextState
import app.sticker3.TextSticker
import app.sticker4.StickerItem
import com.allelix.foto.collagemaker.R
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import com.albevio.piceditor.photoeffect.view.ZoomStickerView
import editstate.EditStateJson
import io.reactivex.functions.Consumer

/**
 * Enables the toolbar's undo and redo icons as the history allows (kind 0: the editor).
 */
class UndoRedoObserver(val target: Any, val kind: Int) : Observer<EditorViewModel.UndoRedoState?> {
    override fun onChanged(value: EditorViewModel.UndoRedoState?) {
        val activity = target as EditorActivity
        val state = value ?: return
        activity.findCachedView(R.id.menuUndoStep)?.setEnabledLook(state.undoAvailable)
        activity.findCachedView(R.id.menuRedoStep)?.setEnabledLook(state.redoAvailable)
    }

    private fun View.setEnabledLook(enabled: Boolean) {
        isEnabled = enabled
        alpha = if (enabled) 1f else 0.4f
    }
}

/**
 * Each finished edit becomes a history step (kind 0: the editor, whose current state is read
 * from its repository).
 */
class HistoryCommitObserver(val target: Any, val kind: Int) : Observer<Void?> {
    override fun onChanged(value: Void?) {
        val activity = target as EditorActivity
        EditorHistory.commit(activity.viewModel, activity.editorRepository.buildStateSnapshot())
    }
}

/**
 * Puts the stickers of a loaded state on the canvas and selects the saved one (kind 0: the
 * editor). The first history step is recorded once they are on.
 */
class LoadSuccessHandler(val target: Any, val kind: Int) : Consumer<StickerStateHolder.ResultData> {
    override fun accept(data: StickerStateHolder.ResultData) {
        val activity = target as EditorActivity
        val stickerView = activity.findCachedView(R.id.stickerView) as ZoomStickerView
        stickerView.setStickers(data.stickers)
        activity.updateSticker(data.stickers.getOrNull(data.selectedIndex))
        EditorHistory.commit(activity.viewModel, activity.editorRepository.buildStateSnapshot())
    }
}

/** Prints a failed load; the error then goes on to the error handler. */
class LoadedStateMapper private constructor() : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        error.printStackTrace()
    }

    companion object {
        @JvmField
        val INSTANCE = LoadedStateMapper()
    }
}

/**
 * On confirm, adds a copy of the sticker (rebuilt from a copy of its state by its kind's own
 * factory, with the same transform) and selects it.
 */
class CloneConfirmListener(
    val activity: EditorActivity,
    val sticker: Sticker
) : ConfirmDialog.ConfirmListener() {
    override fun onConfirm() {
        val copy = when (sticker) {
            is TextSticker -> TextSticker(EditStateJson.cloneState(sticker.state) as TextState)
            is BitmapSticker -> BitmapSticker.create(
                EditStateJson.cloneState(sticker.state) as BitmapStickerState, sticker.bitmap, sticker.drawer.bitmap
            )
            is BrushStickerView -> (EditStateJson.cloneState(sticker.state) as DrawSettings)
                .let { BrushStickerView.create(it, it.brushData.map(::DataStrokeRenderer)) }
            // A template's picture is copied too: a changed text or style recycles the old one.
            is StickerItem -> StickerItem(EditStateJson.cloneState(sticker.data) as TemplateText, sticker.bitmap.copy(sticker.bitmap.config, true)).setAlpha(sticker.data.alpha)
            else -> return
        }
        val values = FloatArray(9)
        sticker.getValues(values)
        copy.setValues(values)
        val stickerView = activity.findCachedView(R.id.stickerView) as ZoomStickerView
        stickerView.addSticker(copy, true, false, false)
        activity.updateSticker(copy)
        activity.viewModel.emitFinish()
    }
}
