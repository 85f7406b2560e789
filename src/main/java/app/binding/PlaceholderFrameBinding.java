/*
 * Binding for a layout made of a single FrameLayout with no variables. Bit 1 only marks a pending
 * pass, which executeBindings clears without touching the view. setVariable reports every id as
 * handled while storing nothing.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.allelix.foto.collagemaker.R;

public final class PlaceholderFrameBinding extends SingleViewBinding {

    public long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;

    public final FrameLayout rootLayout;

    public PlaceholderFrameBinding(View view) {
        // A leading null goes to the base constructor along with the root view. The frame itself
        // is read from slot 0 of the array that mapBindings fills.
        super(null, view);
        Object[] bindings = ViewDataBinding.mapBindings(null, view, 1, null, null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int index, Object binding, int state) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
