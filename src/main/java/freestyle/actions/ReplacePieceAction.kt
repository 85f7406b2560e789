/*
 * Opens the piece replacement screen by following the toReplacePiece action through safeNavigate
 * on the fragment's navigation controller.
 */
package freestyle.actions

import editor.callbacks.findNavControllerInFragment
import editor.callbacks.safeNavigate
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.selected.SelectedFreeStyleFragment

internal class ReplacePieceAction(private val fragment: SelectedFreeStyleFragment) : Function0<Unit> {

    override fun invoke() {
        val controller = findNavControllerInFragment(fragment)
        controller.safeNavigate(R.id.toReplacePiece)
    }
}
