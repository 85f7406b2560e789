/*
 * Wraps a layout of a frame container and a progress view. The progress view goes to
 * SingleTargetBinding, which stores it in boundObject. No variables are bound, and a bind pass
 * only clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.view.ProgressView;

public final class ProgressBinding extends SingleTargetBinding {

    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags = -1L;
    public final FrameLayout container;

    static {
        viewIndexMap = new SparseIntArray();
        // Maps the view with id animation_view to slot 1, the slot passed on as the progress view.
        viewIndexMap.put(R.id.animation_view, 1);
    }

    public ProgressBinding(View v) {
        this(v, ViewDataBinding.mapBindings(null, v, 2, null, viewIndexMap));
    }

    // Receives the views mapped from the layout's tags.
    private ProgressBinding(View v, Object[] views) {
        super(v, (ProgressView) views[1]);
        this.container = (FrameLayout) views[0];
        this.container.setTag(null);
        v.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0x0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variable, Object variableBinding) {
        // Accepts any variable id, returning true without storing anything.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to apply; clearing the flags makes hasPendingBindings return false
            // until invalidateAll sets bit 0x1 again.
            this.dirtyFlags = 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
