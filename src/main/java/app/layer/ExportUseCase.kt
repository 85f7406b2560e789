package app.layer

import app.text.RawTextHolder

/** Replaces the current step of the undo history, e.g. after a state was re-applied. */
class ExportUseCase(val history: RawTextHolder) {

    fun replaceCurrent(layer: Layer) = synchronized(history) {
        val index = history.selectedIndex
        if (index in history.items.indices) history.items[index] = layer else {
            history.items.add(layer)
            history.selectedIndex = history.items.size - 1
        }
    }
}
