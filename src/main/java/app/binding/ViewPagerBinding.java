package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.allelix.foto.collagemaker.R;

/**
 * Binding with no variables around the single ViewPager2 in slot 0. c() only clears the flags.
 */
public final class ViewPagerBinding extends SingleTargetBinding {

    public long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;

    public ViewPagerBinding(View view) {
        super(view, ((ViewPager2) ViewDataBinding.i(null, view, 1, null)[0]));
        ((ViewPager2) this.target).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // The initial pass has nothing to apply; bit 1 only makes f() report pending work
            // once.
            this.dirtyFlags = 1;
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
        // Every variable id is reported as handled and the value is ignored.
        return true;
    }
}
