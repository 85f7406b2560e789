/*
 * Stores the coordinates of each touch-down on the text view in the overlay's touchPoint for use
 * elsewhere.
 */
package app.selection;

import android.view.MotionEvent;
import android.view.View;

public final class TouchListener implements View.OnTouchListener {
    public final SelectionView owner;@Override

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Remember where the touch started
        if (motionEvent.getAction() == 0) {
            this.owner.touchPoint.x = motionEvent.getX();
            this.owner.touchPoint.y = motionEvent.getY();
        }
        // Returning false leaves the event unconsumed, so the view's normal touch handling still
        // runs.
        return false;
    }

    public TouchListener(SelectionView selectionView) {
        this.owner = selectionView;
    }
}
