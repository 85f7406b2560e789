/*
 * Wraps a frame container and a RecyclerView, passing the list to the base class. It accepts a
 * view model (id 11) and a fragment (id 3) without binding either to a view, and bind passes only
 * clear dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.layer.detail.WelreRioFragment;

import app.welrerio.WelreRioViewModel;

public final class WelreRioBinding extends ContainerBinding {

    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags = -1L;
    public final FrameLayout container2;

    static {
        viewIndexMap = new SparseIntArray();
        // Maps the view with id recyclerView to slot 1, the slot handed to the base.
        viewIndexMap.put(R.id.recyclerView, 1);
    }

    public WelreRioBinding(View v) {
        this(v, ViewDataBinding.mapBindings(null, v, 2, null, viewIndexMap));
    }

    // Receives the views mapped from the layout's tags.
    private WelreRioBinding(View v, Object[] views) {
        super(v, (RecyclerView) views[1]);
        this.container2 = (FrameLayout) views[0];
        this.container2.setTag(null);
        v.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0x4 marks the initial bind; the pass it schedules only clears the flags.
            this.dirtyFlags = 4L;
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
    public boolean setVariable(int variable, Object variableBinding) {
        boolean z = true;
        if (11 == variable) {
            // Both variables are stored with no dirty bit, notification or rebind, since
            // executeBindings reads neither; other ids return false.
            this.model = (WelreRioViewModel) variableBinding;
        } else {
            if (3 != variable) {
                z = false;
            } else {
                this.payload = (WelreRioFragment) variableBinding;
            }
        }
        return z;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
