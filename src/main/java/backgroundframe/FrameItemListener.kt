package backgroundframe

import android.view.View
import app.adapter.flex.ItemAdapter
import app.collage.item.FrameCategoryItem
import app.collage.item.FrameItem
import app.editor.callbacks.LockData
import app.editor.effects.StateBackgroundFrame
import app.listener2.ItemClickListener
import app.model2.Tier
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.frame.BackgroundFrameFragment

/**
 * Taps on a frame (forwarded from a category's inner list by FrameCategoryClickListener): the
 * frame goes over the background, and the lock panel follows the frame's category, as the layer
 * list does: a category with a FREE tier clears it, any other shows it and keeps the editor busy.
 * Always returns false.
 */
class FrameItemListener(private val fragment: BackgroundFrameFragment) : ItemClickListener {
    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        val frame = adapter.getItem(position) as? FrameItem ?: return false
        // The category whose inner list holds the tapped frame
        val category = fragment.getFrameAdapter().items.firstOrNull { it.getItemAdapter() === adapter }
        adapter.selectAt(position)
        fragment.editorViewModel.setImage(StateBackgroundFrame(frame.itemId, frame.imagePath), true)
        val tiers = category?.data?.unlockType ?: listOf(Tier.FREE)
        val editorViewModel = fragment.editorViewModel
        if (tiers.contains(Tier.FREE)) {
            editorViewModel.panelState.setValue(null)
            editorViewModel.setBusy(false)
        } else {
            editorViewModel.setPanel(LockData(category?.data?.data?.id ?: "", tiers))
            editorViewModel.setBusy(true)
        }
        return false
    }
}
