package editorbase

import androidx.lifecycle.MutableLiveData
import app.dialog.base.SingleEventLiveData
import app.editor.callbacks.EditorViewModel
import app.editor.provider.ItemProvider
import diff.DiffType
import java.util.WeakHashMap

/**
 * Editor events that app.editor.callbacks.EditorViewModel has no field for, kept per view model
 * (one set for each EditorViewModel instance, dropped with it).
 */
class EditorEvents {
    /** A sticker to add to the canvas (observed by MultiCaseHandler kind 0). */
    @JvmField
    val itemProviders = SingleEventLiveData<ItemProvider<*>?>()

    /** Redraw the stickers; true also clears the selection (FeatureEventConsumer kind 0). */
    @JvmField
    val stickersRefresh = SingleEventLiveData<Boolean?>()

    /** Differences to apply for an undo or redo step (ListenerAdapter kind 1). */
    @JvmField
    val historyDiffs = SingleEventLiveData<List<DiffType>>()

    /** Result of the premium dialog opened from the editor: the setCoin flag it was opened with. */
    @JvmField
    val premiumResult = SingleEventLiveData<Boolean?>()

    /** Text returned by the text editor while no draft is open, kept until the draft loads. */
    @JvmField
    val pendingText = PendingLiveData<EditorPendingData>()

    /** New data for a feature panel that is already open (ActionMapper kind 0). */
    @JvmField
    val refreshEvents = SingleEventLiveData<editorstate.FeatureRefreshEvent?>()

    /** The add-font button of the toolbar was tapped. */
    @JvmField
    val addFont = SingleEventLiveData<Void?>()

    /** Take the frame off the background (BackgroundFrameFragment, MultiplexObserver kind 2). */
    @JvmField
    val frameRemoval = SingleEventLiveData<Boolean?>()

    companion object {
        private val events = WeakHashMap<EditorViewModel, EditorEvents>()

        @JvmStatic
        fun of(viewModel: EditorViewModel): EditorEvents = synchronized(events) {
            events.getOrPut(viewModel) { EditorEvents() }
        }
    }
}

/** Data handed to the editor before its draft is loaded. */
data class EditorPendingData(var text: String? = null)

/** A live data read with a fallback and written back in place. */
class PendingLiveData<T> : MutableLiveData<T>() {
    fun getValueOr(default: T): T = value ?: default

    /** The same as [getValueOr]. */
    fun getValueOrDefault(default: T): T = getValueOr(default)

    fun update(newValue: T) {
        value = newValue
    }
}
