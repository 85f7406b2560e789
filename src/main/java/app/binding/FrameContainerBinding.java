/*
 * Binding for a layout made of a single FrameLayout, with no variables and nothing to bind; the
 * dirty flag only records that a first pass is still due.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.allelix.foto.collagemaker.R;

public final class FrameContainerBinding extends SingleViewBinding {

    public final FrameLayout container;
    public long dirtyFlags = -1L;

    public FrameContainerBinding(View view) {
        super(null, view);
        // One slot: the root FrameLayout.
        Object[] objArr = ViewDataBinding.mapBindings(null, view, 1, null, null);
        container = (FrameLayout) objArr[0];
        container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Clearing the flag is the whole pass, and afterwards hasPendingBindings returns false.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int i) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
