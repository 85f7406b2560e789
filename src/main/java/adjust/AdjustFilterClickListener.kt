package adjust

import android.view.View
import app.adapter.flex.ItemAdapter
import app.listener2.ItemClickListener
import util.ClickGuard
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.adjust.AdjustFilterActivity

internal class AdjustFilterClickListener(
    private val activity: AdjustFilterActivity
) : ItemClickListener {

    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        // The filter is selected only when the click guard lets the click through.
        if (!ClickGuard.shouldSkip(adapter, "adapter", view, "view", position)) {
            activity.selectFilter(position)
        }
        // Always returns false, whether or not a filter was selected.
        return false
    }
}
