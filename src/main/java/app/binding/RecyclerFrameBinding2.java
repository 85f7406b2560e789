/*
 * Binding for a FrameLayout that holds a RecyclerView, with no binding expressions. The frame is
 * the tagged view in slot 0, and the RecyclerView is found by id into slot 1. After setup only a
 * single dirty bit is tracked, and a pass just clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allelix.foto.collagemaker.R;

public final class RecyclerFrameBinding2 extends RecyclerBinding {

    /**
     * Maps R.id.recyclerView to slot 1, so mapBindings places the list after the tagged frame in
     * slot 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FrameLayout container;
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    public RecyclerFrameBinding2(View rootView) {
        // 2 slots: one for the frame and one for the list.
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 2, null, sViewsWithIds));
    }

    private RecyclerFrameBinding2(View rootView, Object[] bindings) {
        // The list from slot 1 is what the base class exposes as recyclerView.
        super(null, rootView, (RecyclerView) bindings[1]);
        this.dirtyFlags = -1L;
        this.container = (FrameLayout) bindings[0];
        this.container.setTag((Object) null);
        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 keeps the binding pending until the first pass.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = this.dirtyFlags != 0L;
            return pending;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Accepts any id without storing a value, so no variable set on this binding has an
        // effect.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
