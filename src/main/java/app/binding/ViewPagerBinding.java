/*
 * Binding for a layout whose only view is a ViewPager2. Slot 0 from mapBindings is passed to the
 * base as its bound object. No variables are bound, so executeBindings only clears bit 1 and
 * setVariable reports any id as handled.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.allelix.foto.collagemaker.R;

public final class ViewPagerBinding extends SingleTargetBinding {

    public long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;

    public ViewPagerBinding(View view) {
        // The lookup is done inside the super argument because Java requires the base constructor
        // call to come first.
        super(view, ((ViewPager2) ViewDataBinding.mapBindings(null, view, 1, null, null)[0]));
        ((ViewPager2) this.boundObject).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1;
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
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
