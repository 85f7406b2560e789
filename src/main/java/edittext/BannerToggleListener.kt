/*
 * Hides or shows the activity's banner container when told an ad slot's visibility changed; an
 * invisible slot collapses the layout entirely.
 */
package edittext

import android.view.View
import android.widget.LinearLayout
import app.ads2.AdSlotListener
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.edit.EditCollageTextActivity

class BannerToggleListener(
    private val activity: EditCollageTextActivity
) : AdSlotListener {
    override fun onVisibilityChanged(isInvisible: Boolean) {
        (activity.findCachedView(R.id.llBannerMain) as LinearLayout)
            .visibility = if (isInvisible) View.GONE else View.VISIBLE
    }
}
