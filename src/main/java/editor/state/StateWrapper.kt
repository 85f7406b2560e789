package editor.state

import app.editor.effects.Background
import app.editor.effects.StateBackgroundFrame
import app.editor.effects.StateBackgroundLayer
import app.editor.effects.StateBackgroundMask
import app.editor.effects.StateBackgroundPerspective
import app.editor.effects.StateBackgroundRotation
import app.editor.effects.ImageEffect
import app.model.data.BitmapStickerState
import app.model.data.DrawSettings
import app.model.data.TemplateText
import app.model.data.TextState
import com.google.gson.annotations.SerializedName

/**
 * Container for all editor effect and sticker state.
 */
data class StateWrapper @JvmOverloads constructor(
    // Background state
    @field:SerializedName("stateBackground")
    val stateBackground: Background? = null,
    @field:SerializedName("stateBackgroundMask")
    val stateBackgroundMask: StateBackgroundMask? = null,
    @field:SerializedName("stateBackgroundLayer")
    val stateBackgroundLayer: StateBackgroundLayer? = null,
    @field:SerializedName("stateBackgroundRotation")
    val stateBackgroundRotation: StateBackgroundRotation? = null,
    @field:SerializedName("stateBackgroundPerspective")
    val stateBackgroundPerspective: StateBackgroundPerspective? = null,
    @field:SerializedName("stateBackgroundFrame")
    val stateBackgroundFrame: StateBackgroundFrame? = null,

    // Image transform state
    @field:SerializedName("stateTransform")
    var stateTransform: ImageEffect? = null,

    // Index of the selected sticker, -1 when none is selected
    @field:SerializedName("selectedStickerIndex")
    var selectedStickerIndex: Int = -1,

    // Sticker states (each type has its own list)
    @field:SerializedName("listTextState")
    val listTextState: List<TextState> = emptyList(),
    @field:SerializedName("listBitmapState")
    val listBitmapState: List<BitmapStickerState> = emptyList(),
    @field:SerializedName("listAlnoZaState")
    val listAlnoZaState: List<DrawSettings> = emptyList(),
    @field:SerializedName("listTextTemplateState")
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

    /** [stateBackground] under the name the Java restore steps read (getBackground()). */
    val background: Background? get() = stateBackground

    /** [selectedStickerIndex] under the name the Java restore steps read (getSelectedIndex()). */
    val selectedIndex: Int get() = selectedStickerIndex

    /**
     * Canvas ratio and size, background blur and opacity, as app.editor.handlers.StateConsumer
     * restores them. The saved format carries none of them (transient: Gson skips them), so a
     * state holds the neutral values: ratio 1:1, size 0 x 0 (not laid out), no blur, opaque.
     */
    @Transient var ratioWidth: Int = 1
    @Transient var ratioHeight: Int = 1
    @Transient var canvasWidth: Int = 0
    @Transient var canvasHeight: Int = 0
    @Transient var blur: Float = 0f
    @Transient var opacity: Int = 255
}
