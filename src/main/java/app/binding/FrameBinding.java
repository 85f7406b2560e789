/*
 * Binding for a layout whose only view is a FrameLayout and that binds no variables. Bit 1 just
 * marks a pending pass, which executeBindings clears without touching any view. setVariable
 * reports every id as handled while storing nothing.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.allelix.foto.collagemaker.R;

public final class FrameBinding extends SingleViewBinding {

    public long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    public final FrameLayout frameLayout;

    public FrameBinding(View view) {
        super(view);
        Object[] bindings = ViewDataBinding.mapBindings(null, view, 1, null, null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 is the only flag, so hasPendingBindings is true until the first
            // executeBindings clears it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int index, Object binding, int state) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returns true for any id, so a caller setting any variable sees success although nothing
        // is stored.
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
