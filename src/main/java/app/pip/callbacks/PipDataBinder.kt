/*
 * Restores the full pip editor from a ChangeImagePip. Background and mask come from the data. Drag
 * items, stickers and brush points come from the view model whenever it already holds them, so a
 * recreated view gets its earlier state back.
 */
package app.pip.callbacks

import androidx.appcompat.widget.AppCompatImageView
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.pip.PipFragment
import com.ji.drag.DragView
import app.draw.BrushDrawingView
import ji.sticker.widget.ZoomStickerView

/**
 * Binds the background, mask, drag items, stickers and hand drawing.
 */
class PipDataBinder(private val fragment: PipFragment) : (ChangeImagePip) -> Unit {

    override fun invoke(data: ChangeImagePip) {
        (fragment.findCachedViewById(R.id.imageBackground) as AppCompatImageView)
            .setImageDrawable(data.background)

        val picker = fragment.findCachedViewById(R.id.dragView) as DragView
        picker.setMask(data.mask, false)

        // Saved options take priority, and the data's drag items are used only when none exist.
        if (fragment.viewModel.options.isNotEmpty()) {
            picker.setDragItems(fragment.viewModel.options)
        } else {
            val newItems = data.dragItems
            // Posting defers setting the items until the view's queue runs. After that, the view's
            // items are copied back into viewModel.options, so later binds take the first branch.
            val onItemsSet = SyncDragItemsAction(fragment, picker)
            // Deferred to the view's message queue
            picker.post {
                picker.setDragItems(newItems)
                onItemsSet()
            }
        }

        if (fragment.viewModel.layouts.isNotEmpty()) {
            (fragment.findCachedViewById(R.id.stickerView) as ZoomStickerView)
                .addStickers(fragment.viewModel.layouts)
        }

        // Brush points are restored only when a history exists, and invalidate makes the view
        // redraw them.
        if (fragment.viewModel.pointHistory != null) {
            (fragment.findCachedViewById(R.id.alnoZaView) as BrushDrawingView).apply {
                setmPoints(fragment.viewModel.pointHistory)
                invalidate()
            }
        }
    }
}
