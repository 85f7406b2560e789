/*
 * Rx action that posts savingState false once the save pipeline finishes.
 */
package dradavex

class SaveFinishedRunnable(private val viewModel: CropViewModel) : io.reactivex.functions.Action {
    override fun run() {
        viewModel.savingState.postValue(false)
    }
}
