/*
 * Hides or fades a RelativeLayout during a touch gesture and restores it when the gesture ends.
 * The mode stored in the layout selects the behaviour, and subclasses must implement reset.
 * handleTouch reacts to the masked action of each event. In LAST mode the view is removed on down
 * and on move, and made visible again on up. In FADE mode a fade_out animation plays on down and a
 * fade_in animation plays on up. With ALWAYS or a null mode, down and move do nothing.
 */
package app.fade;

import android.content.Context;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.allelix.foto.collagemaker.R;

public abstract class AutoHideLayout extends RelativeLayout {

    /**
     * Starts as null until setFlagMode is called. A null mode, like ALWAYS, matches no branch in
     * handleTouch.
     */
    public VisibilityMode mode;

    public boolean flipAble;

    public abstract void reset();

    public final void handleTouch(MotionEvent event) {
        VisibilityMode fade1 = VisibilityMode.FADE;
        VisibilityMode last = VisibilityMode.LAST;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                if (getFlagMode() == last)
                    hide();
                else if (getFlagMode() == fade1) {
                    Animation animFadeIn = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
                    // fillAfter keeps the faded end state after the animation finishes, until the
                    // fade_in on up replaces it.
                    animFadeIn.setFillAfter(true);
                    startAnimation(animFadeIn);
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (getFlagMode() == last)
                    setVisibility(VISIBLE);
                else if (getFlagMode() == fade1) {
                    Animation animFadeOut = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
                    animFadeOut.setFillAfter(true);

                    startAnimation(animFadeOut);
                }
                // Every ACTION_UP ends visible, in FADE mode while the fade-in is still running.
                setVisibility(VISIBLE);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (getFlagMode() == last)
                    hide();
                break;
            }
            default: {
                // Other actions, such as cancel, make the view visible, so an aborted gesture does
                // not leave it GONE.
                setVisibility(VISIBLE);
                break;
            }
        }
    }

    public final void hide() {
        // GONE also removes the view from layout, not only from drawing.
        setVisibility(GONE);
    }

    public VisibilityMode getFlagMode() {
        return mode;
    }

    public void setFlagMode(VisibilityMode mode) {
        this.mode = mode;
    }

    public void setFlipAble(boolean b) {
        flipAble = b;
    }

    protected AutoHideLayout(Context context) {
        super(context);
    }
}
