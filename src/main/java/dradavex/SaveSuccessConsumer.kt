package dradavex

class SaveSuccessConsumer<T>(private val viewModel: CropViewModel) : bn.b_2<T> {
    /**
     * A value of any other type throws ClassCastException before savingState is touched.
     */
    override fun accept(t: T) {
        (t as an.b_2)
        viewModel.savingState.i(true)
    }
}
