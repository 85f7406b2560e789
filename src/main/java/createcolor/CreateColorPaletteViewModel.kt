package createcolor

import app.collage.item.BaseItem
import app.dialog.base.BaseViewModel
import app.dialog.base.OneShotLiveData
import app.dialog.base.SingleEventLiveData
import app.model.ColorPalette
import sticker.entity.FillColor

/**
 * State of the palette creator: the colour swatches, the palette being built (paletteEvent, one
 * event per change) and the text colour to keep when the creator closes (pendingState).
 */
class CreateColorPaletteViewModel : BaseViewModel() {

    /** The colour swatches (picker entry first). */
    val items = OneShotLiveData<List<BaseItem>>()

    /** Fired when the swatch selection must be redrawn. */
    val selectionEvent = SingleEventLiveData<Any?>()

    /** The palette built so far, sent after each change. */
    val paletteEvent = SingleEventLiveData<ColorPalette>()

    /** The text colour of the edited sticker when the creator opened. */
    @JvmField
    val selectedColor = OneShotLiveData<FillColor>()

    /** The text colour to set on the sticker when the creator closes; null keeps the sticker as is. */
    val pendingState = OneShotLiveData<FillColor?>()

    /** True when closing should drop the edit (the editor is reset instead of committing). */
    var discardChanges = false

    /** True once the custom palette has been saved (CallbackAdapter run kind 1, after ColorListSupplier). */
    @JvmField
    var saved = false

    /** Fired once the custom palette has been saved, after [saved] is set. */
    @JvmField
    val savedEvent = SingleEventLiveData<Any?>()

    /** Re-sends the swatches, so the list rebinds with the current selection. */
    fun refresh() {
        items.value?.let { items.setValue(it) }
    }
}
