/*
 * Writes seekbar changes made by the user into the current mode's brush size and pushes the
 * updated draw state to the view model. Changes not made by the user are ignored.
 */
package pencil

import util.MathUtil

class SeekProgressListener(private val fragment: PencilFragment) : (Int, Boolean) -> Unit {
    override fun invoke(prog: Int, fromUser: Boolean) {
        if (fromUser) {
            fragment.getCurrentPaint()
                .also {
                    // The bar's 0..100 maps onto a brush size of 1 to 40.
                    it.brushSize = MathUtil.fromProgress(prog, 1f, 40f)
                }.run {
                    fragment.pipViewModel.updateDrawState(this)
                }
        }
    }
}
