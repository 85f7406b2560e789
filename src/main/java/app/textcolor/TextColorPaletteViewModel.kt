package app.textcolor

import app.collage.item.BaseItem
import app.dialog.base.BaseViewModel
import app.dialog.base.OneShotLiveData
import app.dialog.base.SingleEventLiveData

/**
 * State of the text colour-palette panel: the bundled pack palettes (freeStyleColors, the main
 * list) and the user's palettes behind the create entry (otherColors).
 */
class TextColorPaletteViewModel : BaseViewModel() {

    /** What PaletteListLoader (kind 0) reads: the create entry plus saved palettes, and the packs. */
    data class PaletteLists(
        @JvmField val palettes: List<BaseItem>,
        @JvmField val packPalettes: List<BaseItem>
    )

    /** A colour list and the index of its selected entry. */
    data class Palette(
        @JvmField val colors: List<BaseItem>,
        @JvmField val selected: Int
    )

    /** The bundled pack palettes (the main list). */
    val freeStyleColors = OneShotLiveData<List<BaseItem>>()

    /** The create entry followed by the user's saved palettes. */
    val otherColors = OneShotLiveData<List<BaseItem>>()

    /** Fired once the lists are loaded, so the panel re-selects the sticker's palette. */
    val clearEvent = SingleEventLiveData<Void?>()

    /** True while the panel is disabled (the edited text is curved / auto-sized). */
    val isLoading = OneShotLiveData<Boolean>(false)

    /** A single colour list with its selection (EventDispatchConsumer fills these). */
    @JvmField
    val colors = OneShotLiveData<List<BaseItem>>()

    @JvmField
    val selectedColor = OneShotLiveData<Int>()

    /** Publishes both lists of a load. */
    fun setPalettes(lists: PaletteLists) {
        otherColors.setValue(lists.palettes)
        freeStyleColors.setValue(lists.packPalettes)
    }
}
