package editor.colorword

import app.collage.item.BaseItem
import app.dialog.base.BaseViewModel
import app.dialog.base.OneShotLiveData
import app.model.data.StateColor
import app.packs.CommonUtils
import app.model.data.TextState
import sticker.entity.FillColor
import sticker.entity.SpanInfo

class ColorWordViewModel : BaseViewModel(){
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var selectedIndexes: IntArray
    val items = OneShotLiveData<List<BaseItem>>()
    val loading = OneShotLiveData<Boolean>()
    val state = OneShotLiveData<StateColor.StateColorWord>()

    /** The colour swatches of the word-colour panel (the same LiveData as items). */
    val colors: OneShotLiveData<List<BaseItem>>
        get() = items

    /** The preview text of the edited sticker, its word colours set as spans. */
    val text = OneShotLiveData<CharSequence>()

    /** The text state of the edited sticker; set by loadState. */
    var textState: TextState? = null

    /** Sets a text colour on the edited sticker; set by loadState. */
    var textColorSetter: ((FillColor) -> Unit)? = null

    /** The word colours given so far, in the order they were applied (later ones on top). */
    val spans = mutableListOf<SpanInfo>()

    /**
     * Takes the sticker's text state and its word colours (none unless its text colour is a
     * WordColor) and publishes the coloured preview. setter puts a new text colour on the sticker.
     */
    fun loadState(state: TextState, setter: (FillColor) -> Unit) {
        textState = state
        textColorSetter = setter
        spans.clear()
        (state.textColor as? FillColor.WordColor)?.let { spans.addAll(it.spansInfo) }
        text.value = buildText(state)
    }

    /**
     * Colours the characters start until end (exclusive) of the sticker's text with color, sets
     * the word colours on the sticker and returns the recoloured preview text.
     */
    fun applyColor(start: Int, end: Int, color: Int): CharSequence {
        val state = textState ?: return ""
        spans.add(SpanInfo().apply {
            startInclusive = start
            endExclusive = end
            this.color = color
        })
        textColorSetter?.invoke(FillColor.WordColor(spans.toList()))
        return buildText(state)
    }

    private fun buildText(state: TextState): CharSequence =
        CommonUtils.buildColoredText(FillColor.WordColor(spans.toList()), state.text, 255)

    /** The swatch at position, or null when there is none. */
    fun getItem(position: Int): BaseItem? = items.value?.getOrNull(position)
}
