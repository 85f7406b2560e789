package app.layer

import app.editor.item.Sticker
import editor.state.StateWrapper
import io.reactivex.functions.Function

/** Records the new state and stickers as the latest history step; returns all steps. */
class LayerUseCaseMapper(
    private val newState: StateWrapper,
    private val stickers: List<Sticker>
) : Function<LayerUseCase, List<Layer>> {
    override fun apply(useCase: LayerUseCase): List<Layer> {
        useCase.push(Layer(newState, stickers.toList()))
        return useCase.steps()
    }
}
