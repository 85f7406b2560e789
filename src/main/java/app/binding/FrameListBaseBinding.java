/*
 * Abstract base holding loosely typed view slots for list layouts, and none of its constructors
 * tracks observed fields. The two-argument constructor stores its item view in
 * familySelectionItem. The three-argument one also stores the RecyclerView, and styleSelectionItem
 * is never assigned here.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FrameListBaseBinding extends ViewDataBinding {

    public Object styleSelectionItem;
    public Object familySelectionItem;
    public Object familySelectionRecyclerView;

    public FrameListBaseBinding(View view, View item) {
        super(null, view, 0);
        this.familySelectionItem = item;
    }

    public FrameListBaseBinding(View view, FrameLayout itemContainer, RecyclerView recyclerView) {
        super(null, view, 0);
        this.familySelectionItem = itemContainer;
        this.familySelectionRecyclerView = recyclerView;
    }

    public FrameListBaseBinding(View convertView) {
        super(null, convertView, 0);
    }

}
