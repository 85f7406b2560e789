/*
 * Callbacks for a drag's start and end, and for entering or leaving a BitmapSticker.
 */
package drag

import app.sticker.BitmapSticker

interface DragStateListener {
    fun onDragStart()
    fun onDragEnter(sticker: BitmapSticker)
    fun onDragExit(sticker: BitmapSticker)
    fun onDragEnd()
}
