package app.overlay

import android.graphics.Bitmap
import app.sticker.BitmapSticker
import com.ji.drag.DragView

/**
 * Posted to the drag view once it is laid out: turns the free style bitmaps into drag items, each
 * scaled to half of its fit-in-view size and centred, then runs [onItemsAdded].
 */
class BitmapOverlayTask(
    private val bitmaps: List<Bitmap>,
    private val onItemsAdded: () -> Unit,
    private val dragView: DragView
) : Runnable {

    override fun run() {
        val width = dragView.width
        val height = dragView.height
        // The index is kept as filterColor: the free style actions use it as the piece index.
        val items = bitmaps.mapIndexed { index, bitmap ->
            BitmapSticker(bitmap, null, index).apply {
                if (width > 0 && height > 0) {
                    val scale = Math.min(width / getWidth().toFloat(), height / getHeight().toFloat()) / 2
                    matrix.postScale(scale, scale)
                    matrix.postTranslate(
                        (width - getWidth() * scale) / 2f,
                        (height - getHeight() * scale) / 2f
                    )
                }
            }
        }
        dragView.setDragItems(items)
        onItemsAdded()
    }
}
