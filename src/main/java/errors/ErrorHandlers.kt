package errors

import io.reactivex.functions.Consumer

/**
 * The shared Rx error handler: prints the error's stack trace. Passed bare (`ErrorHandlers`), or as
 * `ErrorHandlers.DEFAULT` / `ErrorHandlers.INSTANCE`.
 */
open class ErrorHandlers : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        error.printStackTrace()
    }

    /** Told about errors that a screen reports through [errorListener]. */
    fun interface ErrorListener {
        fun onError(error: Throwable)
    }

    companion object : ErrorHandlers() {
        @JvmField
        val INSTANCE: ErrorHandlers = this

        @JvmField
        val DEFAULT: ErrorHandlers = this

        /** Optional app-wide listener for reported errors; none by default. */
        @JvmField
        var errorListener: ErrorListener? = null
    }
}
