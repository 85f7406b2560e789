/*
 * Shows the bottom banner container only while the ad slot is hidden, finding the container in the
 * fragment's view on each change.
 */
package app.collage.observe

import android.view.View
import android.widget.LinearLayout
import app.ads2.AdSlotListener
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.collage.CollageFragment

class BannerVisibilityListener(
    private val fragment: CollageFragment
) : AdSlotListener {
    override fun onVisibilityChanged(visible: Boolean) {
        fragment.requireView().findViewById<LinearLayout>(R.id.llBannerBottomMain).visibility = when (visible) {
            // A visible ad maps to INVISIBLE rather than GONE, so the container keeps its layout
            // space.
            true -> View.INVISIBLE
            else -> View.VISIBLE
        }
    }
}
