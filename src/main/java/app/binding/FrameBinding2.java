/*
 * Binds a layout whose root is a single FrameLayout with no variables or expressions, so each
 * binding pass only clears the pending bit.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.allelix.foto.collagemaker.R;

public final class FrameBinding2 extends SingleViewBinding {
    public final FrameLayout frameLayout;
    public long dirtyFlags;

    public FrameBinding2(View view) {
        super(null, view);
        this.dirtyFlags = -1L;
        Object[] objArr = ViewDataBinding.mapBindings(null, view, 1, null, null);
        this.frameLayout = (FrameLayout) objArr[0];
        this.frameLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 is the only bit used; it marks the initial full pass.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // No view depends on data, so the pass only resets the flags.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts every variable id and returns true without storing anything.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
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
