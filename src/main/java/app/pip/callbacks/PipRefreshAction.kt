/*
 * A callable that opens the background picker on the given PipFragment when invoked.
 */
package app.pip.callbacks

import com.allelix.foto.collagemaker.ui.feature.pip.PipFragment

class PipRefreshAction(private val fragment: PipFragment) : () -> Unit {
    override fun invoke() {
        fragment.showBackgroundPicker()
    }
}
