/*
 * Handles clicks on background tabs: it reads the clicked item's BackgroundType from the
 * fragment's adapter, maps it to a navigation destination, navigates within the sub-background nav
 * host, then marks that tab selected.
 */
package click

import android.view.View
import app.adapter.flex.ItemAdapter
import app.collage.data.BackgroundType
import app.listener2.ItemClickListener
import app.util.AppUtils
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.background.BackgroundFreeStyleFeatureFragment

class TabClickListener(
    private val fragment: BackgroundFreeStyleFeatureFragment
) : ItemClickListener {

    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        val tabs = fragment.stateHolder
        val backgroundType = tabs?.getItemOrNull(position)?.tab

        // A null adapter or item, or any type not listed here, ends the click with no navigation
        // and no selection change.
        val destIdId = when (backgroundType) {
            BackgroundType.COLORS -> R.id.toBgColors
            BackgroundType.BLUR -> R.id.toBgBlur
            BackgroundType.PATTERN -> R.id.toBgPattern
            BackgroundType.GRADIENT -> R.id.toBgGradient
            else -> return false
        }

        val navController = AppUtils.findNavControllerInFragment(
            fragment,
            R.id.nav_feature_sub_background
        )
        AppUtils.safeNavigate(navController, destIdId)
        fragment.stateHolder?.selectItem(position)
        // Both exit paths return false.
        return false
    }
}
