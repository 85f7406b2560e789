/*
 * Binds a gradients layout and, when its card is tapped, opens an ExpandItemsDialog for the
 * fragment stored in styleSelectionItem. The constructor passes the expand button and RecyclerView
 * to the superclass, creates a ClickListener with id 1 that routes taps to onClick, and marks a
 * full bind. executeBindings attaches that listener to the card. The fragment set through
 * setVariable(3) is read only when a tap arrives.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.gradients.GradientsFragment;

import app.collage.item.BaseItem;
import app.collage.sizepicker.ExpandItemsDialog;
import app.model2.LayerStyle;
import callback.ClickListener;
import collections.CollectionUtils;
import gradients.ExpandCallback;
import gradients.ItemIndexFilter;

public final class GradientsBinding2 extends FrameListBaseBinding implements ClickListener.ClickHandler {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    // Bit 1: fragment variable, bit 2: initial full bind.
    public long mDirtyFlags = -1;
    public final CardView cardView;
    public final ClickListener clickListener;

    static {
        // The expand button and RecyclerView take slots 2 and 3. Slots 0 and 1 (the root and the
        // card) are found by binding tag.
        VIEWS_WITH_IDS.put(R.id.buttonExpand, 2);
        VIEWS_WITH_IDS.put(R.id.recyclerView, 3);
    }

    public GradientsBinding2(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, VIEWS_WITH_IDS));
    }

    // The views are mapped once before the super constructor receives them.
    private GradientsBinding2(View view, Object[] bindings) {
        // Slots 2 and 3 are handed to the superclass as a FrameLayout and a RecyclerView.
        super(view, (FrameLayout) bindings[2], (RecyclerView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.cardView = (CardView) bindings[1];
        this.cardView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickListener(this, 1);
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // callback.ClickListener.ClickHandler
    public final void onClick(int i, View view) {
        GradientsFragment gradientsFragment = (GradientsFragment) super.styleSelectionItem;
        if (gradientsFragment != null) {
            // If the adapter has at least one selection, the item at the position
            // CollectionUtils.first returns from the selected positions is used. With no selection
            // the item is null.
            BaseItem selectedItem = (gradientsFragment.getAdapter().getSelectedItemCount() > 0 ? (BaseItem) gradientsFragment.getAdapter().getItem(((Number) CollectionUtils.first(gradientsFragment.getAdapter().getSelectedPositions())).intValue()) : null);
            LayerStyle.ShadowStyle shadowStyle = LayerStyle.ShadowStyle.INSTANCE;
            // The filter is built from that item even when it is null.
            ItemIndexFilter itemIndexFilter = new ItemIndexFilter(selectedItem);
            ExpandItemsDialog expandItemsDialog = new ExpandItemsDialog<>();
            // The dialog is given the shadow style, the filter and a callback wrapping the
            // fragment before it is shown, so it is fully set up when it appears.
            expandItemsDialog.expandType = shadowStyle;
            expandItemsDialog.indexFilter = itemIndexFilter;
            expandItemsDialog.setCallback(new ExpandCallback(gradientsFragment));
            FragmentManager childFragmentManager = gradientsFragment.getChildFragmentManager();
            // The dialog is shown through the fragment's child fragment manager, which ties it to
            // that fragment rather than to the activity.
            expandItemsDialog.showIfNotShown(childFragmentManager);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The listener is attached only on the full-bind pass. A new fragment (bit 1) needs no
        // reattachment, because onClick reads the field on each tap.
        if ((j & 2) != 0) {
            this.cardView.setOnClickListener(this.clickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        if (3 != i) {
            return false;
        }
        // A tap before this assignment finds null and opens nothing.
        super.styleSelectionItem = (GradientsFragment) obj;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        requestRebind();
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
