/*
 * Posted task that moves the editor feature bar to a position. It clears the current selection,
 * selects the item either through the navigator or by toggling it in the adapter, and scrolls it
 * into view. A position of -1 instead scrolls the list back to the top.
 */
package app.editor;

import androidx.recyclerview.widget.RecyclerView;

import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.ui.editor.feature.EditorFeatureFragment;

import app.editor.handlers.EditorFeatureNavigator;
import app.collage.item.FeatureItem;
import app.adapter.flex.ItemAdapter;
import recycler.BitmapRecyclerKt;

public final class ScrollFeatureRunnable implements Runnable {
    public final EditorFeatureFragment fragment;
    public final int position;
    public final boolean smoothScroll;

    @Override
    public final void run() {
        EditorFeatureFragment fragment = this.fragment;
        int position = this.position;
        boolean smoothScroll = this.smoothScroll;
        // A fragment that is being removed is left untouched, so no selection change or scroll
        // runs on it.
        if (!fragment.isRemoving()) {
            if (position != -1) {
                ItemAdapter<FeatureItem> selector = fragment.getAdapter();
                if (selector != null) {
                    selector.clearSelection();
                }
                // When true, the navigator selects the feature at the position, or null if the
                // adapter has no item there. When false, only the adapter selection is set,
                // toggled only if the position is not already selected.
                if (smoothScroll) {
                    EditorFeatureNavigator navigator = fragment.getFeatureNavigator();
                    FeatureItem item = (FeatureItem) fragment.getAdapter().getItem(position);
                    navigator.selectFeature(item != null ? item.getFeature() : null, position);
                } else if (!fragment.getAdapter().isSelected(position)) {
                    fragment.getAdapter().toggleSelection(position);
                }
                RecyclerView view = (RecyclerView) fragment.requireView().findViewById(R.id.recyclerViewEditorFeature);
                BitmapRecyclerKt.scrollToItem(view, position, R.dimen._65sdp, 0, R.dimen._50sdp);
            } else {
                ((RecyclerView) fragment.requireView().findViewById(R.id.recyclerViewEditorFeature)).scrollToPosition(0);
            }
        }
    }

    public ScrollFeatureRunnable(EditorFeatureFragment editorFeatureFragment, int i, boolean z) {
        this.fragment = editorFeatureFragment;
        this.position = i;
        this.smoothScroll = z;
    }
}
