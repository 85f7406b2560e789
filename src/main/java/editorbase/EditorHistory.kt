package editorbase

import app.editor.callbacks.EditorViewModel
import app.editor.item.Sticker
import diff.DiffType
import editor.state.StateWrapper
import editorstate.StateStickers
import editstate.EditStateJson

/**
 * The undo/redo history of the editor, kept in the view model's RawTextHolder (items = states,
 * selectedIndex = the current step).
 */
object EditorHistory {

    /** Records a new step after the current one; redo steps past it are dropped. */
    @JvmStatic
    fun commit(viewModel: EditorViewModel, state: StateWrapper) {
        val history = viewModel.getHistory()
        val frozen = EditStateJson.deserializeState(EditStateJson.serializeState(state))
        while (history.items.size > history.selectedIndex + 1) {
            history.items.removeAt(history.items.size - 1)
        }
        history.items.add(frozen)
        while (history.items.size > history.maxLength) {
            history.items.removeAt(0)
        }
        history.selectedIndex = history.items.size - 1
        viewModel.updateUndoRedo()
    }

    /**
     * Moves one step back (undo) or forward (redo) and posts the parts that differ from the
     * current state; nothing happens at either end of the history.
     */
    @JvmStatic
    fun apply(viewModel: EditorViewModel, current: StateWrapper, stickers: List<Sticker>, undo: Boolean) {
        val history = viewModel.getHistory()
        val index = if (undo) history.selectedIndex - 1 else history.selectedIndex + 1
        val target = history.items.getOrNull(index) as? StateWrapper ?: return
        history.selectedIndex = index
        val diffs = ArrayList<DiffType>()
        if (target.stateBackground != current.stateBackground) diffs.add(DiffType.BackgroundDiff(target.stateBackground))
        if (target.stateTransform != current.stateTransform) diffs.add(DiffType.BitmapDiff(target.stateTransform))
        if (target.stateBackgroundRotation != current.stateBackgroundRotation) diffs.add(DiffType.RotationDiff(target.stateBackgroundRotation))
        if (target.stateBackgroundMask != current.stateBackgroundMask) diffs.add(DiffType.BackgroundMaskDiff(target.stateBackgroundMask))
        if (target.stateBackgroundPerspective != current.stateBackgroundPerspective) diffs.add(DiffType.PerspectiveDiff(target.stateBackgroundPerspective))
        if (target.stateBackgroundFrame != current.stateBackgroundFrame) diffs.add(DiffType.ImageDiff(target.stateBackgroundFrame))
        if (target.stateBackgroundLayer != current.stateBackgroundLayer) diffs.add(DiffType.MaskDiff(target.stateBackgroundLayer))
        diffs.add(DiffType.StickersDiff(StateStickers.build(target)))
        EditorEvents.of(viewModel).historyDiffs.setValueForAll(diffs)
        viewModel.updateUndoRedo()
    }
}
