package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.allelix.foto.collagemaker.R;

/**
 * Binding for one FrameLayout with no variables; c() only clears the flags.
 */
public final class PlaceholderFrameBinding extends SingleViewBinding {

    public long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;

    public final FrameLayout rootLayout;

    public PlaceholderFrameBinding(View view) {
        super(null, view);
        Object[] bindings = ViewDataBinding.i(null, view, 1, null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 makes the first pass pending even though nothing is applied.
            dirtyFlags = 1;
        }
        this.l();
    }

    @Override
    public final void c() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            return dirtyFlags != 0;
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
