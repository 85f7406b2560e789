package app.layer

import app.text.RawTextHolder

/**
 * Records editor steps in the undo history: a new step drops any redo steps after the current one
 * and the oldest steps beyond the history's maxLength.
 */
class LayerUseCase(val history: RawTextHolder) {

    fun steps(): List<Layer> = synchronized(history) { history.items.filterIsInstance<Layer>() }

    fun push(layer: Layer) = synchronized(history) {
        while (history.items.size > history.selectedIndex + 1) history.items.removeAt(history.items.size - 1)
        history.items.add(layer)
        while (history.items.size > history.maxLength) history.items.removeAt(0)
        history.selectedIndex = history.items.size - 1
    }
}
