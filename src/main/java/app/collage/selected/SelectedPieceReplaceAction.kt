package app.collage.selected

import app.packs.CommonUtils
import app.util.AppUtils
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.collage.feature.selected.SelectedPieceFragment

internal class SelectedPieceReplaceAction(
    private val fragment: SelectedPieceFragment,
) : Function0<Unit> {
    override fun invoke() {
        // Uses the fragment's nav controller and goes through safeNavigate, not a direct navigate
        // call.
        val navController = CommonUtils.findNavController(fragment)
        AppUtils.safeNavigate(navController, R.id.toReplacePiece)
    }
}
