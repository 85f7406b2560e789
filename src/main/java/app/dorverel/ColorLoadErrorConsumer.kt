package app.dorverel

import io.reactivex.functions.Consumer

/**
 * Error side of DorveRelViewModel.selectColor (case 3 of app/editor/callbacks/ResultConsumer, on
 * its own so the colour panel does not wait on that shared group): the failure is printed and no
 * bitmap result is delivered. [kind] is kept for the call shape.
 */
class ColorLoadErrorConsumer(
    @Suppress("unused") private val viewModel: DorveRelViewModel,
    @Suppress("unused") private val kind: Int
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        error.printStackTrace()
    }
}
