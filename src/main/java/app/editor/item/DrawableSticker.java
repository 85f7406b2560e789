/*
 * Adapts an Android Drawable into a Sticker. The sticker's size is the drawable's intrinsic size,
 * and draw passes the canvas straight to the drawable. Down, move and up touch events are relayed
 * to an optional listener.
 */
package app.editor.item;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import listener.StickerListener;

import touch.TouchEvent;

public final class DrawableSticker extends Sticker implements StickerListener
{
    public float x;
    public float y;
    public int position;
    public Drawable drawable;
    public StickerListener listener;
    public float padding;

    public DrawableSticker(Drawable drawable, int position)
    {
        this.drawable = drawable;
        // getWidth and getHeight read this.drawable, so it must be assigned first. The bounds
        // start at the origin, so any placement has to come from the canvas handed to draw.
        drawable.setBounds(new Rect(0, 0, getWidth(), getHeight()));
        this.padding = 30.0f;
        this.position = position;
    }

    @Override
    public final int getHeight()
    {
        return this.drawable.getIntrinsicHeight();
    }

    @Override
    public final int getWidth()
    {
        return this.drawable.getIntrinsicWidth();
    }

    @Override
    public final void draw(Canvas canvas)
    {
        this.drawable.draw(canvas);
    }

    @Override
    public final void onDown(TouchEvent touchEvent, MotionEvent motionEvent)
    {
        // Copied to a local so the check and the call see the same listener, and with none set the
        // event is dropped; onMove and onUp do the same.
        StickerListener stickerListener = this.listener;
        if (stickerListener != null)
            stickerListener.onDown(touchEvent, motionEvent);
    }

    @Override
    public final void onMove(TouchEvent touchEvent, MotionEvent motionEvent)
    {
        StickerListener stickerListener = this.listener;
        if (stickerListener != null)
            stickerListener.onMove(touchEvent, motionEvent);
    }

    @Override
    public final void onUp(TouchEvent touchEvent, MotionEvent motionEvent)
    {
        StickerListener stickerListener = this.listener;
        if (stickerListener != null)
            stickerListener.onUp(touchEvent, motionEvent);
    }

    @Override
    public final Sticker setAlpha(int i)
    {
        // Returns this so calls can be chained.
        this.drawable.setAlpha(i);
        return this;
    }
}
