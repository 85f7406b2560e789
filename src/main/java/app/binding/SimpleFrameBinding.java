/*
 * Binding for a layout that is only a root frame. It has no variables and no view updates: the
 * constructor tags the frame, registers the binding on the root and queues one pass, and
 * executeBindings only clears the flag.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.allelix.foto.collagemaker.R;

public final class SimpleFrameBinding extends SingleViewBinding {
    public long dirtyFlags;
    public final FrameLayout rootFrame;
    
    public SimpleFrameBinding(final View root) {
        super(null, root);
        dirtyFlags = -1L;
        // A single slot, the root frame itself.
        final Object[] bindings = ViewDataBinding.mapBindings(null, root, 1, null, null);
        (this.rootFrame = (FrameLayout)bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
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
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // Every id is reported as handled, though nothing is stored.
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
