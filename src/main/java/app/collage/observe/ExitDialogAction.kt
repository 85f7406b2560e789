/*
 * No-argument callback that asks the collage fragment to show its exit dialog.
 */
package app.collage.observe

import com.allelix.foto.collagemaker.ui.feature.collage.CollageFragment

class ExitDialogAction(private val fragment: CollageFragment) : () -> Unit {
    override fun invoke() { fragment.showExitDialog() }
}
