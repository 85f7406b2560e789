/*
 * Binding for a layout whose only mapped view is a RecyclerView and which has no binding
 * expressions. It tags the view and keeps a single dirty bit set until the first pass clears it.
 * It accepts any variable without storing it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allelix.foto.collagemaker.R;

public final class RecyclerBinding2 extends RecyclerBinding {
    public long dirtyFlags;

    public RecyclerBinding2(View rootView) {
        // A single slot is mapped, and slot 0 is the RecyclerView handed to the base class.
        super(rootView, (RecyclerView) ViewDataBinding.mapBindings(null, rootView, 1, null, null)[0]);
        this.dirtyFlags = -1L;
        this.recyclerView.setTag((Object) null);
        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 keeps hasPendingBindings true until the first executeBindings clears it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only clears the bit.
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
        // Returns true for any id and stores nothing, so setting a variable never fails and never
        // triggers a pass.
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
