/*
 * Applies blur from a tapped image. The URI comes from the fragment's stateHolder adapter rather
 * than the adapter passed in, which is used only to mark the selection.
 */
package blurbackground

import android.view.View
import app.adapter.flex.ItemAdapter
import app.listener2.ItemClickListener
import com.allelix.foto.collagemaker.ui.feature.free_style.feature.background.feature.blur.BgFSBlurFragment

class BlurItemClickListener(private val fragment: BgFSBlurFragment) : ItemClickListener {
    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        // A missing holder, item or URI leaves the selection untouched and reports the tap as
        // unhandled.
        val stateHolder = fragment.stateHolder ?: return false
        val item = stateHolder.getItemOrNull(position) ?: return false
        val uri = item.data?.uriString ?: return false
        
        adapter.selectItem(position)
        fragment.applyBlur(uri)
        return true
    }
}
