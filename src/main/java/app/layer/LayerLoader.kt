package app.layer

import editor.state.StateWrapper
import io.reactivex.functions.Action

/** Writes [state] over the current history step (stickers are kept from that step). */
class LayerLoader(private val useCase: ExportUseCase, private val state: StateWrapper) : Action {
    override fun run() {
        val current = synchronized(useCase.history) {
            useCase.history.items.getOrNull(useCase.history.selectedIndex) as? Layer
        }
        useCase.replaceCurrent(Layer(state, current?.stickers ?: emptyList()))
    }
}
