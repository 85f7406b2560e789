/*
 * Casts its input to Disposable, throwing otherwise, then posts savingState true.
 */
package dradavex

class SaveSuccessConsumer<T>(private val viewModel: CropViewModel) : io.reactivex.functions.Consumer<T> {
    override fun accept(t: T) {
        (t as io.reactivex.disposables.Disposable)
        viewModel.savingState.postValue(true)
    }
}
