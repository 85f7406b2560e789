package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.allelix.foto.collagemaker.R;

/**
 * Binding for one FrameLayout with no variables; it keeps only the dirty bookkeeping.
 */
public final class FrameBinding extends SingleViewBinding {

    public long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    public final FrameLayout frameLayout;

    public FrameBinding(View view) {
        super(view);
        Object[] bindings = ViewDataBinding.i(null, view, 1, null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 makes the first pass pending even though c() has nothing to apply.
            this.dirtyFlags = 1L;
        }
        this.l();
    }

    @Override
    public final void c() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean j(int index, Object binding, int state) {
        return false;
    }

    @Override
    public final boolean p(int variableId, Object value) {
        // Any variable id counts as handled and its value is ignored.
        return true;
    }
}
