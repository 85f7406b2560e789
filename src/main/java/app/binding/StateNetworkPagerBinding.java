/*
 * Binds a container holding a ViewPager and a network-error view, both passed to
 * PagerStateBaseBinding. It has no variables, so executeBindings only clears the dirty flag and
 * these views are driven from outside the binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.view.StateNetworkView;

public final class StateNetworkPagerBinding extends PagerStateBaseBinding {

    public final FrameLayout pagerContainer;

    public long dirtyFlags = -1L;

    /**
     * Places the ViewPager id in slot 1 and the error view id in slot 2 of the array that
     * mapBindings fills; slot 0 is the root FrameLayout.
     */
    public static final SparseIntArray viewIdIndexes;

    static {
        viewIdIndexes = new SparseIntArray();

        viewIdIndexes.put(R.id.viewPager, 1);

        viewIdIndexes.put(R.id.errorNetworkView, 2);
    }

    public StateNetworkPagerBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, viewIdIndexes));
    }

    // The layout's views are mapped before the superclass constructor runs.
    private StateNetworkPagerBinding(View view, Object[] objArr) {
        // Slot 2 is passed before slot 1, so the error view comes first in the superclass
        // arguments.
        super(view, (StateNetworkView) objArr[2],
                (ViewPager) objArr[1]);

        this.pagerContainer = (FrameLayout) objArr[0];
        this.pagerContainer.setTag(null);

        view.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Bit 0x1 is the only flag, and it means a full rebind is pending.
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
            dirtyFlags = 0;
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
