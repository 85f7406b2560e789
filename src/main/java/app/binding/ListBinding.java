/*
 * Binds a layout whose only mapped view is a RecyclerView held by RecyclerBinding. It has no
 * variables, so executeBindings only clears the dirty flag and no pass does any view work.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allelix.foto.collagemaker.R;

public final class ListBinding extends RecyclerBinding {

    /**
     * Only bit 0x1 is used, and it means a full rebind is pending.
     */
    public long dirtyFlags = -1L;

    public ListBinding(View view) {
        // mapBindings returns a one-slot array, and slot 0, the RecyclerView, goes straight to the
        // superclass.
        super(null, view, (RecyclerView) ViewDataBinding.mapBindings(null, view, 1, null, null)[0]);

        this.recyclerView.setTag(null);

        view.setTag(R.id.dataBinding, this);

        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int i) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
