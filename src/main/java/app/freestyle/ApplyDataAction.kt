/*
 * Applies a ChangeImageFreeStyle to the free-style screen: it sizes the canvas from the ratio,
 * shows the background drawable, and then fills the drag and sticker views. New bitmaps reach the
 * drag view through a BitmapOverlayTask. SyncDragItems then copies the resulting items back into
 * the view model.
 */
package app.freestyle

import androidx.appcompat.widget.AppCompatImageView
import app.overlay.BitmapOverlayTask
import com.allelix.foto.collagemaker.R
import com.allelix.foto.collagemaker.ui.feature.free_style.FreeStyleFragment
import com.ji.drag.DragView
import ji.sticker.widget.ZoomStickerView

class ApplyDataAction(private val fragment: FreeStyleFragment) : (ChangeImageFreeStyle) -> Unit {
    override fun invoke(data: ChangeImageFreeStyle) {
        fragment.applyCanvasSize(data.ratio)
        (fragment.findViewByIdCached(R.id.imageBackground) as AppCompatImageView)
            .setImageDrawable(data.background)
        // Add the new bitmaps when the view model holds no drag items yet, else restore the saved ones.
        if (fragment.viewModel.featureList.isEmpty()) {
            val dragView = fragment.findViewByIdCached(R.id.dragView) as DragView
            val bitmaps = data.images
            val onItemsAdded = SyncDragItems(fragment)
            // The task goes onto the drag view's message queue, so it runs after this call
            // returns, with SyncDragItems as its callback.
            dragView.post(BitmapOverlayTask(bitmaps, onItemsAdded, dragView))
        } else {
            (fragment.findViewByIdCached(R.id.dragView) as DragView)
                .setDragItems(fragment.viewModel.featureList)
        }

        // Stickers are restored only when the view model already holds some; an empty list leaves
        // the sticker view untouched.
        if (fragment.viewModel.imageList.isNotEmpty()) {
            val stickerView = fragment.findViewByIdCached(R.id.stickerView) as ZoomStickerView
            stickerView.restoreStickers(fragment.viewModel.imageList)
        }
    }
}
