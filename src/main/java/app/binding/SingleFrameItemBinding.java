/*
 * Wraps a layout whose only view is a root FrameLayout, with no variables and no observed fields.
 * The constructor clears that frame's tag, stores the binding on the root and sets bit 0x1.
 * executeBindings has nothing to apply and just clears the bit, so hasPendingBindings turns false
 * after the first pass.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.allelix.foto.collagemaker.R;

public final class SingleFrameItemBinding extends SingleViewBinding {

    public long mDirtyFlags = -1L;
    public final FrameLayout frameView;

    public SingleFrameItemBinding(View root) {
        // A single slot: the root frame itself.
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }

    private SingleFrameItemBinding(View root, Object[] bindings) {
        super(null, root);

        this.frameView = (FrameLayout) bindings[0];
        this.frameView.setTag(null);

        root.setTag(R.id.dataBinding, SingleFrameItemBinding.this);


        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }

        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every id is accepted and its value dropped, since nothing here is bound to a variable.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
