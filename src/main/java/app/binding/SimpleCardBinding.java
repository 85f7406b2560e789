/*
 * Binding for a layout made of a single CardView with no binding expressions. The constructor tags
 * the views, a single dirty bit stays set until the first pass clears it, and any variable is
 * accepted with no effect.
 */
package app.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.allelix.foto.collagemaker.R;

public final class SimpleCardBinding extends SingleViewBinding {
    public long dirtyFlags;

    public SimpleCardBinding(View rootView) {
        // One slot, which holds the card.
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 1, null, null));
    }

    private SimpleCardBinding(View rootView, Object[] bindings) {
        super(null, rootView);
        this.dirtyFlags = -1L;
        ((CardView) bindings[0]).setTag((Object) null);
        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 keeps hasPendingBindings true until executeBindings has run once.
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object v) {
        // Returns true for any id without storing anything, so setting a variable does not
        // schedule a pass.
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
