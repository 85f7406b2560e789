package premium

import android.view.View
import util.ClickGuard
import app.adapter.flex.ItemAdapter
import app.listener2.ItemClickListener

/**
 * Click listener for the product adapter that toggles the clicked item's selection.
 */
class AdapterItemClickListener : ItemClickListener {

    override fun onItemClick(
        adapter: ItemAdapter<*>,
        view: View,
        pos: Int
    ): Boolean {
        // Selection toggles only when the check returns false. The method returns false either
        // way.
        if (!ClickGuard.shouldSkip(adapter, "adapter", view, "view", pos)) {
            adapter.toggleSelection(pos)
        }

        return false
    }
}
