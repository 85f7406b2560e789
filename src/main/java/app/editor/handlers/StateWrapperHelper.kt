/*
 * Reads each editor state value from the activity's view model, then walks the sticker view's
 * stickers and sorts them by type into four lists, each entry tagged with the sticker's position
 * in the view. Everything is packed with the selected sticker index into one StateWrapper.
 * snapshot and getState both call buildStateSnapshot, so every call reads the live views and view
 * model afresh rather than a stored copy.
 */
package app.editor.handlers

import editor.state.StateWrapper
import app.model.data.BitmapStickerState
import app.model.data.TextState
import app.model.data.DrawSettings
import app.model.data.TemplateText
import app.BitmapSticker
import app.brush.view.BrushStickerView
import app.sticker3.TextSticker
import app.sticker4.StickerItem
import com.allelix.foto.collagemaker.R
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity
import com.albevio.piceditor.photoeffect.view.ZoomStickerView

/**
 * Builds StateWrapper snapshots of the editor and its stickers.
 */
class StateWrapperHelper(val editorActivity: EditorActivity) {

    /**
     * Builds a snapshot of the current editor + sticker state.
     */
    fun buildStateSnapshot(): StateWrapper {
        // These are the values held at call time; a snapshot taken in the middle of an edit
        // captures that half-finished state.
        val backgroundState = editorActivity.editorViewModel.backgroundState.value
        val filterState = editorActivity.editorViewModel.filterState.value
        val maskState = editorActivity.editorViewModel.maskState.value
        val effectState = editorActivity.editorViewModel.effectState.value
        val textState = editorActivity.editorViewModel.textState.value
        val stickerState = editorActivity.editorViewModel.imageState.value
        val handleState = editorActivity.editorViewModel.stickerState.value

        // The selected index comes from the same view whose stickers are listed below, so it
        // refers to the same positions as the index tags.
        val stickerView = editorActivity.findCachedView<ZoomStickerView>(R.id.stickerView)
        val selectedIndex = stickerView.selectedStickerIndex

        // The list names do not match their element types: bitmapInteractives holds text sticker
        // states, drawSettings bitmap sticker states, brushStates draw settings and templateTexts
        // template text data.
        val bitmapInteractives = ArrayList<TextState>()
        val drawSettings = ArrayList<BitmapStickerState>()
        val brushStates = ArrayList<DrawSettings>()
        val templateTexts = ArrayList<TemplateText>()

        // index is the position in the full sticker list, so each typed list has gaps where other
        // types sit. For example, stickers [text, bitmap, text] give text entries tagged 0 and 2
        // and a bitmap entry tagged 1. Stickers of any other type are left out.
        stickerView.stickers.forEachIndexed { index, sticker ->
            when (sticker) {
                is TextSticker -> bitmapInteractives.add(sticker.applyFill(index))
                is BitmapSticker -> drawSettings.add(sticker.exportState(index))
                is BrushStickerView -> brushStates.add(sticker.createStateCopy(index))
                is StickerItem -> {
                    // The current offset, scale, rotation and index are written into the object
                    // returned by sticker.data, and updateBounds is handed its bounds, before that
                    // object is added.
                    val data = sticker.data
                    data.offsetX = sticker.offsetX
                    data.offsetY = sticker.offsetY
                    data.scale = sticker.scale
                    data.rotation = sticker.rotation
                    sticker.updateBounds(data.bounds)
                    data.index = index
                    templateTexts.add(data)
                }
            }
        }

        // The arguments are positional, so their order here must follow StateWrapper's parameter
        // order.
        return StateWrapper(
            backgroundState, filterState, maskState, effectState,
            textState, stickerState, handleState, selectedIndex,
            bitmapInteractives, drawSettings, brushStates, templateTexts
        )
    }

    /** The current state (same as [buildStateSnapshot]). */
    fun snapshot(): StateWrapper = buildStateSnapshot()

    /** The current state (same as [buildStateSnapshot]), as exporters read it. */
    fun getState(): StateWrapper = buildStateSnapshot()
}
