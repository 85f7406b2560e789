package listener;

import android.view.MotionEvent;

import app.editor.item.Sticker;
import touch.TouchEvent;

/**
 * Events of the sticker canvas ({@link TouchEvent}). Two roles share this one type:
 * a sticker icon's touch handler (the down / move / up of a touch on a corner icon, also
 * named by the flip and order actions) and the canvas operation listener (a sticker picked,
 * released, tapped, flipped, deleted ...). Every method is optional; the canvas calls each
 * name a caller may listen under.
 */
public interface StickerListener
{
    // ---- icon role: a touch on a sticker icon ----
    default void onActionDown(TouchEvent stickerView, MotionEvent event) { }

    default void onActionMove(TouchEvent stickerView, MotionEvent event) { }

    default void onActionUp(TouchEvent stickerView, MotionEvent event) { }

    default void onDown(TouchEvent stickerView, MotionEvent event) { onActionDown(stickerView, event); }

    default void onMove(TouchEvent stickerView, MotionEvent event) { onActionMove(stickerView, event); }

    default void onUp(TouchEvent stickerView, MotionEvent event) { onActionUp(stickerView, event); }

    default void onTouchDown(TouchEvent stickerView, MotionEvent event) { }

    default void onTouchUp(TouchEvent stickerView, MotionEvent event) { }

    default void onTouchCancel(TouchEvent stickerView, MotionEvent event) { }

    default void onFlipSticker(TouchEvent stickerView, MotionEvent event) { }

    default void onStickerDown(TouchEvent stickerView, MotionEvent event) { }

    default void onStickerUp(TouchEvent stickerView, MotionEvent event) { }

    // ---- operation role: what happened to a sticker ----
    default void onStickerSelected(Sticker sticker) { }

    default void onStickerDragged(Sticker sticker) { }

    default void onStickerFlipped(Sticker sticker) { }

    default void onStickerDropped(Sticker sticker) { }

    default void onStickersCleared() { }

    /** A finger went down on the sticker. */
    default void onStickerPicked(Sticker sticker) { }

    default void onStickerTouchDown(Sticker sticker) { }

    /** The finger left the sticker after touching it (moved or not). */
    default void onStickerReleased(Sticker sticker) { }

    default void onStickerTouchUp(Sticker sticker) { }

    /** The sticker was moved, scaled or rotated. */
    default void onStickerChanged(Sticker sticker) { }

    /** A tap without movement. */
    default void onStickerSingleTap(Sticker sticker) { }

    default void onStickerTap(Sticker sticker) { }

    /** The delete icon was pressed; the listener confirms and removes. */
    default void onStickerDeleteRequested(Sticker sticker) { }

    default void confirmDelete(Sticker sticker) { }

    default void onStickerOrderChanged() { }

    /** A sticker was opened for editing. */
    default void onStickerOpen(Sticker sticker) { }

    /** The gesture on the sticker was cancelled. */
    default void onStickerCancel(Sticker sticker) { }

    /** A tap on the canvas that hit no sticker. */
    default void onBackgroundTap() { }
}
