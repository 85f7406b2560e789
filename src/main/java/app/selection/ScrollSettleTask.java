/*
 * Runs after scrolling has gone quiet and, when scrollState is 1, clears the scrolling flag and
 * refreshes the selection handles.
 */
package app.selection;

public final class ScrollSettleTask implements Runnable {
    public final SelectionView owner;@Override

    public final void run() {
        // Scrolling has settled: show the selection handles again
        if (this.owner.scrollState == 1) {
            // Clearing this lets the next scroll event hide the handles again.
            this.owner.scrolling = false;
            SelectionView.refreshHandles(this.owner);
        }
    }

    public ScrollSettleTask(SelectionView selectionView) {
        this.owner = selectionView;
    }
}
