/*
 * An ad slot callback that hides the top banner container llBannerTop while the slot reports
 * visible and shows it again once the slot reports not visible.
 */
package feature.pip

import android.view.View
import android.widget.LinearLayout
import app.ads2.AdSlotListener
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.pip.feature.category.PipCategoryFeatureFragment

class BannerVisibilityListener(
    private val fragment: PipCategoryFeatureFragment
) : AdSlotListener {

    override fun onVisibilityChanged(visible: Boolean) {
        (fragment.getViewById(R.id.llBannerTop) as LinearLayout)
            .visibility = if (visible) View.GONE else View.VISIBLE
    }
}
