package app.callback;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that a data binding attaches to a view: each touch goes to the binding's
 * TouchCallback, whose answer says whether the touch was consumed.
 */
public final class BindingTouchListener implements View.OnTouchListener {

    /** Implemented by the binding; by default a touch is not consumed, so the view handles it. */
    public interface TouchCallback {
        default boolean onBindingTouch(View view, MotionEvent event) {
            return false;
        }
    }

    public final TouchCallback callback;

    public BindingTouchListener(TouchCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return callback.onBindingTouch(view, event);
    }
}
