package errorhandling

import io.reactivex.functions.Consumer

/** Error side of a colour-list load: the trace is printed and the list stays as it was. */
class ColorsErrorHandler : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        error.printStackTrace()
    }

    companion object {
        @JvmField
        val INSTANCE = ColorsErrorHandler()
    }
}
