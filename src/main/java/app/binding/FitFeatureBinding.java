/*
 * Binds a layout holding a container and a RecyclerView so that a tap on the container triggers a
 * back press in the fragment stored in the superclass's pager field. The constructor maps the
 * views, creates a ClickListener with id 1 that routes taps to onClick, and marks a full bind.
 * executeBindings attaches that listener on the full-bind pass. onClick reads the fragment at tap
 * time, so a fragment set later through setVariable(3) still takes effect without rebinding the
 * listener.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.feature.FitFeatureFragment;

import callback.ClickListener;

public final class FitFeatureBinding extends PagerStateBaseBinding implements ClickListener.ClickHandler {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    // Bit 1: fragment variable, bit 2: initial full bind.
    public long mDirtyFlags = -1;
    public final LinearLayout container;
    public final ClickListener clickListener;

    static {
        // The RecyclerView goes to slot 2 of the mapped array. Slots 0 and 1 (the root and the
        // container) are found by binding tag.
        VIEWS_WITH_IDS.put(R.id.recyclerViewFeature, 2);
    }

    public FitFeatureBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, VIEWS_WITH_IDS));
    }

    // The views are mapped once before the super constructor receives them.
    private FitFeatureBinding(View view, Object[] bindings) {
        // The RecyclerView is handed to the superclass constructor before this class's own fields
        // are assigned.
        super(view, (RecyclerView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The id 1 given here comes back as the first argument of onClick.
        this.clickListener = new ClickListener(this, 1);
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // callback.ClickListener.ClickHandler
    public final void onClick(int i, View view) {
        FitFeatureFragment fitFeatureFragment = (FitFeatureFragment) super.pager;
        // The field stays null until setVariable(3) runs, so a tap before then does nothing.
        if (fitFeatureFragment != null) {
            fitFeatureFragment.requireActivity().onBackPressed();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only the full-bind bit attaches the listener. A change of fragment (bit 1) needs no
        // reattachment, because onClick reads the field on each tap.
        if ((j & 2) != 0) {
            this.container.setOnClickListener(this.clickListener);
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
        // No observed fields are registered, so there is nothing to react to.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        if (3 != i) {
            return false;
        }
        // The object is cast on assignment, so anything other than a FitFeatureFragment throws
        // ClassCastException here.
        super.pager = (FitFeatureFragment) obj;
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
