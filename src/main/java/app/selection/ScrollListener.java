/*
 * Records the current scroll offset for the selection overlay and, at the start of a scroll, marks
 * it as scrolling and hides both handles. ScrollSettleTask later shows them again.
 */
package app.selection;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public final class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final SelectionView owner;@Override

    public final void onScrollChanged() {
        if (this.owner.textView.getParent() == null) {
            this.owner.scrollX = this.owner.textView.getScrollX();
            this.owner.scrollY = this.owner.textView.getScrollY();
        } else {
            View viewGroup = (ViewGroup) this.owner.textView.getParent();
            // A parent that has not scrolled gives no offset, so the text view's own scroll is
            // used; if the parent is at scrollY 40, then 40 is stored instead.
            if (viewGroup.getScrollX() == 0 && viewGroup.getScrollY() == 0) {
                this.owner.scrollX = this.owner.textView.getScrollX();
                this.owner.scrollY = this.owner.textView.getScrollY();
            } else {
                this.owner.scrollX = viewGroup.getScrollX();
                this.owner.scrollY = viewGroup.getScrollY();
            }
        }
        // Only the first scroll event of a burst changes state; later events just update the
        // offsets.
        if (!this.owner.scrolling) {
            this.owner.scrolling = true;
            // A scrollState of 0 stays 0, and ScrollSettleTask only restores the handles when the
            // state is 1.
            if (this.owner.scrollState != 0) {
                this.owner.scrollState = 1;
            }
            if (this.owner.startHandle != null) {
                this.owner.startHandle.setVisibility(View.INVISIBLE);
            }
            if (this.owner.endHandle != null) {
                this.owner.endHandle.setVisibility(View.INVISIBLE);
            }
        }
    }

    public ScrollListener(SelectionView selectionView) {
        this.owner = selectionView;
    }
}
