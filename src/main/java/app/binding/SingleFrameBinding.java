/*
 * Binds a layout whose only mapped view is a FrameLayout and which has no variables or observed
 * LiveData. The dirty flag exists only so hasPendingBindings reports the initial and invalidated
 * passes, which executeBindings clears without touching any view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.allelix.foto.collagemaker.R;

public final class SingleFrameBinding extends SingleViewBinding {

    public long dirtyFlags = -1;
    public final FrameLayout rootLayout;

    public SingleFrameBinding(View root) {
        // One slot, the root FrameLayout, and no included ids.
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }

    // The views are mapped once, before the superclass is set up.
    private SingleFrameBinding(View root, Object[] bindings) {
        super(null, root);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 marks the first pass as pending until executeBindings clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Every variable id is accepted and ignored, so setVariable never reports a rejection.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int mask) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
