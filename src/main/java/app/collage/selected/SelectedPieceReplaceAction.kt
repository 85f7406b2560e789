/*
 * Opens the replace-piece step by sending the toReplacePiece action through the fragment's nav
 * controller, using safeNavigate instead of a plain navigate call.
 */
package app.collage.selected

import editor.callbacks.findNavController
import editor.callbacks.safeNavigate
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.collage.feature.selected.SelectedPieceFragment

internal class SelectedPieceReplaceAction(
    private val fragment: SelectedPieceFragment,
) : Function0<Unit> {
    override fun invoke() {
        val navController = fragment.findNavController()
        navController.safeNavigate(R.id.toReplacePiece)
    }
}
