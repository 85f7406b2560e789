/*
 * Drives navigation in the collage feature graph from the selected piece. A null piece pops back
 * to the main list from either piece screen. A non-null piece opens the selected-piece screen from
 * anywhere else, or pops back to it from the replace-piece screen.
 */
package app.collage.observe

import core.CollagePiece as LayoutInfo
import app.util.AppUtils
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.collage.CollageFragment

class PieceNavigator(
    private val fragment: CollageFragment
) : suspend (LayoutInfo?) -> Unit {
    override suspend fun invoke(piece: LayoutInfo?) {
        val navController = AppUtils.findNavControllerInFragment(fragment, R.id.nav_feature_collage)
        when {
            // popBackStack with inclusive false keeps the main list as the current destination and
            // removes only the piece screens above it.
            piece == null && navController.currentDestination?.run { R.id.selectedPieceFragment == id } == true -> {
                navController.popBackStack(R.id.mainListFeatureFragment, false)
                return
            }

            piece == null && navController.currentDestination?.run { R.id.replacePieceFragment == id } == true -> {
                navController.popBackStack(R.id.mainListFeatureFragment, false)
                return
            }
        }
        when {
            // A non-null piece opens the selected-piece screen unless it or the replace-piece screen
            // is already current; "!= true" also covers a null destination.
            piece != null && navController.currentDestination?.run { R.id.selectedPieceFragment == id || R.id.replacePieceFragment == id } != true -> {
                AppUtils.safeNavigate(navController, R.id.toSelectedPiece)
                return
            }
        }
        when {
            // Reached only when the replace-piece screen is current, because the branch above
            // returns for every other non-null case; the selected-piece screen underneath is kept.
            piece != null && navController.currentDestination?.run { R.id.replacePieceFragment == id } == true -> navController.popBackStack(R.id.selectedPieceFragment, false)
        }
    }
}
