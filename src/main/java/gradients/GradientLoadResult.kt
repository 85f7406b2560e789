package gradients

import app.model.data.StateColor

/** Outcome of loading a gradient for the gradient panel (GradientsViewModel.selectionEvent). */
class GradientLoadResult {

    sealed class Result {

        /** The gradient is ready to apply. */
        class Success(@JvmField val gradient: StateColor) : Result()

        /** The gradient could not be loaded: the panel shows the generic error. */
        class Failure(@JvmField val error: Throwable?) : Result()
    }
}
