/*
 * Keeps a text selection overlay in step with its text view just before each frame is drawn. A
 * pending selection range is applied once, when the layout exists, by clamping it to the text and
 * resolving the start and end lines before the range and handles are refreshed. While scrolling,
 * each frame reposts a 100 ms settle task, so it runs only after drawing has been quiet that long.
 * Visible handles are repositioned on every frame.
 */
package app.selection;

import android.text.Layout;
import android.view.View;
import android.view.ViewTreeObserver;

import bg.SelectionPosition;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final SelectionView owner;@Override

    public final boolean onPreDraw() {
        int i;
        if (this.owner.selectionPending) {
            // The flag is cleared first so a pending range is applied only once.
            this.owner.selectionPending = false;
            i = this.owner.textView.getText().length();
            // Clamp the pending selection range to the text bounds
            int min = Math.min(Math.max(0, this.owner.pendingStart), i);
            i = Math.max(Math.min(i, this.owner.pendingEnd), 0);
            Layout layout = this.owner.textView.getLayout();
            if (min <= 1) {
                SelectionPosition startPosition = this.owner.selectionInfo.start;
                startPosition.offset = min;
                startPosition.line = 0;
            } else {
                SelectionPosition startPosition = this.owner.selectionInfo.start;
                startPosition.offset = min;
                startPosition.line = layout.getLineForOffset(min);
            }
            if (i > this.owner.textView.length()) {
                this.owner.selectionInfo.end.offset = this.owner.textView.length();
                this.owner.selectionInfo.end.line = this.owner.textView.getLineCount() - 1;
            } else {
                SelectionPosition endPosition = this.owner.selectionInfo.end;
                endPosition.offset = i;
                // The end line is taken from the last selected character (offset i-1), so an end
                // exactly at a line break stays on the line the selection covers.
                endPosition.line = layout.getLineForOffset(i - 1);
            }
            SelectionView.selectRange(this.owner, min, i, false);
            SelectionView.refreshHandles(this.owner);
            View startHandle = this.owner.startHandle;
            if (startHandle != null) {
                startHandle.invalidate();
            }
            View endHandle = this.owner.endHandle;
            if (endHandle != null) {
                endHandle.invalidate();
            }
        }
        if (this.owner.scrolling) {
            // Removing the earlier post before reposting pushes the settle time back 100 ms on
            // every drawn frame.
            this.owner.textView.removeCallbacks(this.owner.scrollSettleTask);
            this.owner.textView.postDelayed(this.owner.scrollSettleTask, 100);
        }
        if (this.owner.startHandle != null && this.owner.startHandle.isShown()) {
            SelectionView.Handle.updatePosition(this.owner.startHandle);
        }
        if (this.owner.endHandle != null && this.owner.endHandle.isShown()) {
            SelectionView.Handle.updatePosition(this.owner.endHandle);
        }
        // Returning true lets the frame draw.
        return true;
    }

    public PreDrawListener(SelectionView selectionView) {
        this.owner = selectionView;
    }
}
