package editor.state

import app.editor.effects.Background
import app.editor.effects.BackgroundFrame
import app.editor.effects.BackgroundLayer
import app.editor.effects.BackgroundMask
import app.editor.effects.BackgroundPerspective
import app.editor.effects.BackgroundRotation
import app.editor.effects.ImageEffect
import app.model.data.BitmapStickerState
import app.model.data.DrawSettings
import app.model.data.TemplateText
import app.model.data.TextState
import ka.b_2

/**
 * Container for all editor effect and sticker state.
 */
data class StateWrapper(
    // Background state
    @field:b_2("stateBackground")
    val stateBackground: Background? = null,
    @field:b_2("stateBackgroundMask")
    val stateBackgroundMask: BackgroundMask? = null,
    @field:b_2("stateBackgroundLayer")
    val stateBackgroundLayer: BackgroundLayer? = null,
    @field:b_2("stateBackgroundRotation")
    val stateBackgroundRotation: BackgroundRotation? = null,
    @field:b_2("stateBackgroundPerspective")
    val stateBackgroundPerspective: BackgroundPerspective? = null,
    @field:b_2("stateBackgroundFrame")
    val stateBackgroundFrame: BackgroundFrame? = null,

    // Image transform state
    @field:b_2("stateTransform")
    var stateTransform: ImageEffect? = null,

    // Index of the selected sticker, -1 when none is selected
    @field:b_2("selectedStickerIndex")
    var selectedStickerIndex: Int = -1,

    // Sticker states (each type has its own list)
    @field:b_2("listTextState")
    val listTextState: List<TextState> = emptyList(),
    @field:b_2("listBitmapState")
    val listBitmapState: List<BitmapStickerState> = emptyList(),
    @field:b_2("listAlnoZaState")
    val listAlnoZaState: List<DrawSettings> = emptyList(),
    @field:b_2("listTextTemplateState")
    val listTextTemplateState: List<TemplateText> = emptyList()
) {
    /**
     * Sets the index back to -1, the no-selection value, and leaves every sticker list untouched.
     * Only this index and stateTransform are var; the other fields change only through copy(), so
     * holders of this instance see just these two change in place.
     */
    fun resetSelectedStickerIndex() {
        selectedStickerIndex = -1
    }
}
