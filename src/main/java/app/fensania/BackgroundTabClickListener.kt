/*
 * Maps a tapped background tab to its navigation action inside the sub-background nav host, then
 * marks that tab as selected in the fragment's adapter.
 */
package app.fensania

import android.view.View
import app.adapter.click.TabItem
import app.adapter.flex.ItemAdapter
import app.collage.data.BackgroundType
import app.listener2.ItemClickListener
import app.util.AppUtils
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.pip.feature.background.FensaNiaFeatureFragment

class BackgroundTabClickListener(private val fragment: FensaNiaFeatureFragment) : ItemClickListener {

    override fun onItemClick(itemAdapter: ItemAdapter<*>, view: View, pos: Int): Boolean {
        // A null stateHolder, a position with no item or an unlisted type returns false before any
        // navigation or selection happens.
        val resId = when (fragment.stateHolder?.getItemOrNull(pos)?.tab) {
            BackgroundType.COLORS -> R.id.toBgColors
            BackgroundType.PATTERN -> R.id.toBgPattern
            BackgroundType.BLUR -> R.id.toBgBlur
            BackgroundType.GRADIENT -> R.id.toBgGradient
            else -> return false
        }
        AppUtils.safeNavigate(AppUtils.findNavControllerInFragment(fragment, R.id.nav_feature_sub_background), resId)
        fragment.stateHolder?.selectItem(pos)
        // Returns false on every path, including after a handled tap.
        return false
    }
}
