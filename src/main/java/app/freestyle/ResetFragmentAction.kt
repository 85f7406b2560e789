package app.freestyle

import com.allelix.foto.collagemaker.ui.feature.free_style.FreeStyleFragment

/**
 * Action that shows the fragment's exit dialog.
 */
class ResetFragmentAction(private val fragment: FreeStyleFragment) : () -> Unit {
    /**
     * Despite the name, nothing is reset here; it only shows the exit dialog.
     */
    override fun invoke() {
        fragment.showExitDialog()
    }
}
