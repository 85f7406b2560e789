package freestyle.actions

import app.packs.CommonUtils
import app.util.AppUtils
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.selected.SelectedFreeStyleFragment

internal class ReplacePieceAction(private val fragment: SelectedFreeStyleFragment) : Function0<Unit> {

    override fun invoke() {
        val controller = CommonUtils.findNavController(fragment)
        AppUtils.safeNavigate(controller, R.id.toReplacePiece)
    }
}
