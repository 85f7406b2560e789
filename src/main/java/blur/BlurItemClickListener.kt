/*
 * Handles taps on the blur image list: it selects the tapped row and blurs that row's image.
 */
package blur

import android.view.View
import app.adapter.flex.ItemAdapter
import app.listener2.ItemClickListener
import com.allelix.foto.collagemaker.ui.feature.collage.feature.background.feature.blur.BgBlurFragment

class BlurItemClickListener(private val fragment: BgBlurFragment) : ItemClickListener {
    override fun onItemClick(
        adapter: ItemAdapter<*>,
        view: View,
        position: Int
    ): Boolean {

        // Returns false without selecting when the fragment has no adapter or the row has no uri,
        // which leaves the current selection alone.
        val image = fragment.adapter?.getItem(position)?.data?.uriString ?: return false

        // Selects the tapped row before the blur is applied.
        adapter.select(position)

        fragment.applyBlur(image)
        return true
    }
}
