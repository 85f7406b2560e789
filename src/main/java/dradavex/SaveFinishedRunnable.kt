package dradavex

class SaveFinishedRunnable(private val viewModel: CropViewModel) : bn.a_2 {
    /**
     * Counterpart to SaveSuccessConsumer: passes false where that passes true.
     */
    override fun run() {
        viewModel.savingState.i(false)
    }
}
