/*
 * Binds the navigation feature layout and hands its tab layout and sticker-layers frame to the
 * superclass. No view depends on a bound variable, so executeBindings only clears the dirty state
 * and the variables are only stored.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.ui.editor.feature.nav.NavFeatureFragment;
import com.albevio.piceditor.photoeffect.view.ITabLayout;

import ui.state.FlagHolder;

public final class NavBinding extends ComponentBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        final SparseIntArray viewsIntArray = new SparseIntArray();
        sViewsWithIds = viewsIntArray;
        viewsIntArray.put(R.id.tabLayout, 1);
        viewsIntArray.put(R.id.flStickerLayers, 2);
    }

    public NavBinding(final View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, sViewsWithIds));
    }

    // Receives the views found by a single pass over the layout.
    private NavBinding(final View view, final Object[] viewsRaw) {
        // Slot 2 is the sticker-layers frame and slot 1 is the tab layout, and both are found by
        // id. Only the root in slot 0 is found by tag, so only its tag is cleared.
        super(view, (FrameLayout) viewsRaw[2], (ITabLayout) viewsRaw[1]);
        this.dirtyFlags = -1L;
        ((LinearLayout) viewsRaw[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 4L;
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
        boolean b = true;
        // Storing a variable neither marks a bit dirty nor requests a rebind, since no binding
        // reads it. Ids other than 11 and 3 return false.
        if (11 == n) {
            this.colorPicker = (FlagHolder) o;
        } else if (3 == n) {
            this.boundValue = (NavFeatureFragment) o;
        } else {
            b = false;
        }
        return b;
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
