package editorstate

import app.editor.callbacks.EditorViewModel
import app.editor.effects.StateBackgroundMask
import app.editor.effects.StateBackgroundPerspective
import app.editor.handlers.StickerStateHolder
import app.editor.item.Sticker
import editor.state.StateWrapper
import editstate.EditStateStore
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * Steps of opening a saved project in the editor. [c]: the loaded state becomes the current
 * draft at once, so a recreated editor restores it.
 */
class ProjectSteps private constructor() {
    companion object {
        @JvmField
        val c: Consumer<StateWrapper> = Consumer { EditStateStore.save(it) }
    }
}

/**
 * Puts the background parts of a loaded state into the editor's view model (the stickers follow
 * separately, see [StickerRestorer]). Kind 0 is the editor's load; runs on the main thread.
 */
class StateApplier(
    val viewModel: EditorViewModel,
    val holder: StickerStateHolder,
    val kind: Int
) : Consumer<StateWrapper> {
    override fun accept(state: StateWrapper) {
        state.stateBackground?.let { viewModel.setBackground(it, false) }
        state.stateBackgroundRotation?.let { viewModel.setEffect(it, false) }
        viewModel.filterState.setValue(state.stateBackgroundMask ?: StateBackgroundMask(app.editor.effects.Edge.NONE))
        viewModel.textState.setValue(state.stateBackgroundPerspective ?: StateBackgroundPerspective(0f, 0f))
        viewModel.setImage(state.stateBackgroundFrame, false)
        viewModel.setMask(state.stateBackgroundLayer, false)
        state.stateTransform?.let { viewModel.stickerState.setValue(it) }
    }
}

/**
 * Builds the stickers of a loaded state (off the main thread) together with the index of the
 * selected one.
 */
class StickerRestorer(
    val holder: StickerStateHolder,
    val viewModel: EditorViewModel
) : Function<StateWrapper, StickerStateHolder.ResultData> {
    override fun apply(state: StateWrapper): StickerStateHolder.ResultData =
        StickerStateHolder.ResultData(StateStickers.build(state), state.selectedStickerIndex)
}

/** Stickers from the sticker lists of a state, in their saved layer order (all kinds: SavedStickers). */
object StateStickers {
    @JvmStatic
    fun build(state: StateWrapper): List<Sticker> = app.editor.handlers.SavedStickers.build(state)
}
