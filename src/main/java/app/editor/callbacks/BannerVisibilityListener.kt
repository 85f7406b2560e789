/*
 * Shows or hides the main banner container when the ad slot reports a visibility change; hidden
 * maps to INVISIBLE, which keeps the banner's layout space.
 */
package app.editor.callbacks

import android.view.View
import android.widget.LinearLayout
import app.ads2.AdSlotListener
import com.allelix.foto.collagemaker.R
import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity

class BannerVisibilityListener(
    val activity: EditorActivity,
) : AdSlotListener {

    override fun onVisibilityChanged(isHidden: Boolean) {
        val bannerView = activity.findViewById<LinearLayout>(R.id.llBannerMain)!!
        bannerView.visibility = if (isHidden) View.INVISIBLE else View.VISIBLE
    }
}
