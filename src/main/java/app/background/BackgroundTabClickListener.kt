/*
 * Handles taps on the background tab list of a BackgroundFeatureFragment. It maps the tapped tab's
 * background type to a navigation action, navigates inside the sub-background nav host, and then
 * marks that tab as selected.
 */
package app.background

import android.view.View
import app.adapter.flex.ItemAdapter
import app.collage.data.BackgroundType
import app.listener2.ItemClickListener
import app.util.AppUtils
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.collage.feature.background.BackgroundFeatureFragment

internal class BackgroundTabClickListener(private  val fragment: BackgroundFeatureFragment) :
    ItemClickListener {
    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        val item = fragment.featureAdapter?.getItem(position)
        val args: Int?
        when (item?.tab) {
            BackgroundType.BLUR -> {
                args = R.id.toBgBlur
            }
            BackgroundType.PATTERN -> {
                args = R.id.toBgPattern
            }
            BackgroundType.COLORS -> {
                args = R.id.toBgColors
            }
            BackgroundType.GRADIENT -> {
                args = R.id.toBgGradient
            }
            else -> return false
        }
        // Every path that reaches this call has assigned args, so the !! cannot throw.
        AppUtils.safeNavigate(
            AppUtils.findNavControllerInFragment(
                fragment,
                R.id.nav_feature_sub_background
            ), args!!
        )
        fragment.featureAdapter?.select(position)
        // Returns false on both paths, so the result never tells whether navigation happened.
        return false
    }
}
