/*
 * Hides the banner container while the ad slot reports itself collapsed and shows it otherwise.
 */
package app.freestyle

import android.view.View
import android.widget.LinearLayout
import app.ads2.AdSlotListener
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.free_style.FreeStyleFragment

class BannerVisibilityListener(private val fragment: FreeStyleFragment) : AdSlotListener {
    /**
     * INVISIBLE rather than GONE keeps the banner's space in the layout, so the surrounding views
     * do not shift when it hides.
     */
    override fun onVisibilityChanged(isCollapsed: Boolean) {
        (fragment.findViewByIdCached(R.id.llBannerMain) as LinearLayout)
            .visibility = if (isCollapsed) View.INVISIBLE else View.VISIBLE
    }
}
