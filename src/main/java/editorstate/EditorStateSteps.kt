package editorstate

import android.graphics.BitmapFactory
import app.BitmapSticker
import app.editor.callbacks.EditorViewModel
import app.editor.effects.StateBackgroundMask
import app.editor.effects.StateBackgroundPerspective
import app.editor.handlers.StickerStateHolder
import app.editor.item.Sticker
import app.sticker3.TextSticker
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

/** Stickers from the sticker lists of a state, in their saved layer order. */
object StateStickers {
    @JvmStatic
    fun build(state: StateWrapper): List<Sticker> {
        val placed = ArrayList<Pair<Int, Sticker>>()
        state.listTextState.forEach { text ->
            placed.add(Int.MAX_VALUE to TextSticker(text).also { it.setValues(text.matrixValues) })
        }
        state.listBitmapState.forEach { bitmapState ->
            val bitmap = BitmapFactory.decodeFile(bitmapState.path) ?: return@forEach
            placed.add(bitmapState.layerPosition to BitmapSticker.create(bitmapState, bitmap, null))
        }
        return placed.sortedBy { it.first }.map { it.second }
    }
}
