package app.util;

import android.view.MotionEvent;

import sticker.TouchEvent;
import touch.StickerListener;

/**
 * A sticker icon's touch handler: a press goes to the sticker view's own touch-down handling, a
 * release reports the selected sticker. (It was merged into AppUtils by the minifier.)
 */
public final class StickerTouchListener implements StickerListener {

    @Override
    public void onTouchCancel(TouchEvent stickerView, MotionEvent event) {

    }

    @Override
    public void onTouchDown(TouchEvent stickerView, MotionEvent event) {
        stickerView.handleTouchDown(event);

    }

    /**
     * The listener is notified only when both the listener and a selected sticker exist.
     */
    @Override
    public void onTouchUp(TouchEvent stickerView, MotionEvent event) {
        if (stickerView.getOnStickerOperationListener() != null) {
            if (stickerView.getSelectedSticker() != null) {
                stickerView.getOnStickerOperationListener().onStickerTouchUp(stickerView.getSelectedSticker());
            }
        }
    }
}
