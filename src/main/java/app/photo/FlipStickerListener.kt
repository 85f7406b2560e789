package app.photo

import android.view.MotionEvent
import app.sticker.TouchEvent
import app.sticker.event.StickerListener

/**
 * The flip icon's touch handler: mirrors the current sticker horizontally and reports the flip.
 * (It was merged into AppUtils by the minifier; its down/up events do nothing.)
 */
class FlipStickerListener : StickerListener {

    override fun onFlipSticker(touchEvent: TouchEvent, event: MotionEvent) {
        val sticker = touchEvent.currentSticker
        if (sticker != null) {
            sticker.getCenter(touchEvent.midPoint)
            // Mirrors across the vertical line through the sticker's center, so it stays in place;
            // the flag toggles so two flips cancel.
            sticker.matrix.preScale(-1.0f, 1.0f, touchEvent.midPoint.x, touchEvent.midPoint.y)
            sticker.isFlippedHorizontally = !sticker.isFlippedHorizontally
            touchEvent.invalidate()
        }

        if (touchEvent.onStickerOperationListener != null && touchEvent.selectedSticker != null) {
            touchEvent.onStickerOperationListener!!.onStickerFlipped(touchEvent.selectedSticker!!)
        }
    }

    override fun onStickerDown(touchEvent: TouchEvent, event: MotionEvent?) {
    }

    override fun onStickerUp(touchEvent: TouchEvent, event: MotionEvent?) {
    }
}
