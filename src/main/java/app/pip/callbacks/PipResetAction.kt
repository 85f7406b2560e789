/*
 * Answers a reset request by showing the fragment's exit dialog instead of resetting anything
 * directly.
 */
package app.pip.callbacks

import com.allelix.foto.collagemaker.ui.feature.pip.PipFragment

class PipResetAction(private val fragment: PipFragment) : () -> Unit {
    override fun invoke() {
        fragment.showExitDialog()
    }
}
