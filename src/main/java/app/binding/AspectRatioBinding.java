/*
 * Binds a layout whose root is itself an AspectRatioRecyclerView and which has no bound
 * expressions. The root goes to the superclass as its single target, and the dirty flag only
 * records whether a rebind pass is still pending.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.allelix.foto.collagemaker.R;
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.AspectRatioRecyclerView;

public final class AspectRatioBinding extends SingleTargetBinding {
    public long dirtyFlags;

    public AspectRatioBinding(final View view) {
        // mapBindings is asked for one slot, and slot 0 is the root view, so the cast requires the
        // layout's root to be an AspectRatioRecyclerView.
        super(view, (AspectRatioRecyclerView) ViewDataBinding.mapBindings(null, view, 1, null, null)[0]);
        this.dirtyFlags = -1L;
        ((AspectRatioRecyclerView) this.boundObject).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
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
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Reports every variable id as handled while storing nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
