package app.layer

import java.util.concurrent.Callable

/**
 * Hands the history use case to the next step of the chain, off the main thread. [noLocking] is
 * kept for callers that already hold the history; the use case synchronizes its own access.
 */
class LayerLoadCallable(private val noLocking: Boolean, private val useCase: LayerUseCase) : Callable<LayerUseCase> {
    override fun call(): LayerUseCase = useCase
}
