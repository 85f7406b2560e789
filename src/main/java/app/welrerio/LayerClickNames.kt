package app.welrerio

import app.adapter.flex.ItemAdapter
import app.adapter.item.FlexItem
import app.collage.item.LayerImageItem
import app.editor.callbacks.EditorViewModel

// The names the layer list's click handler reads.

/** The item at [position], or null. */
operator fun <T : FlexItem<*>> ItemAdapter<T>.get(position: Int): T? = getItem(position)

val LayerImageItem.imagePath: String
    get() = path

/** Clears the unlock panel (no locked category selected). */
fun EditorViewModel.setPanel(@Suppress("UNUSED_PARAMETER") lockData: Nothing?) {
    panelState.postValue(null)
}
