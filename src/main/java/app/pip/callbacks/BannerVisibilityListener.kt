package app.pip.callbacks

import android.view.View
import android.widget.LinearLayout
import app.ads2.AdSlotListener
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.pip.PipFragment

/**
 * Toggles the banner container; `true` makes it invisible while keeping its layout space.
 */
class BannerVisibilityListener(private val fragment: PipFragment) : AdSlotListener {

    override fun onVisibilityChanged(hidden: Boolean) {
        val llBannerMain = fragment.findCachedViewById(R.id.llBannerMain) as LinearLayout
        // INVISIBLE rather than GONE keeps the banner's space reserved, so nearby views do not
        // shift when it toggles.
        llBannerMain.visibility = if (hidden) View.INVISIBLE else View.VISIBLE
    }
}
