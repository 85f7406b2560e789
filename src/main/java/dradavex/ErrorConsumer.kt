/*
 * Reports an Rx error to the shared error listener, if one is set, and posts errorState true.
 */
package dradavex

import errors.ErrorHandlers

class ErrorConsumer<T>(private val viewModel: CropViewModel) : io.reactivex.functions.Consumer<T> {
    override fun accept(t: T) {
        val error = t as Throwable
        ErrorHandlers.errorListener?.onError(error)
        viewModel.errorState.postValue(true)
    }
}
