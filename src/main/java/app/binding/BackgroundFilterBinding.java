/*
 * Binds the background filter panel, a root layout holding a tab layout and a frame group that are
 * passed to PanelBinding. The layout has no binding expressions, so a binding pass only clears the
 * pending bits. The two variables are stored but never trigger a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.filter.BackgroundFilterFragmentEditor;
import com.albevio.piceditor.photoeffect.view.ITabLayout;
import app.common.viewmodel.EmptyViewModel;

public final class BackgroundFilterBinding extends PanelBinding {
    /**
     * Views with an id but no expression: tabLayout goes to slot 1 and flGroup to slot 2 of the
     * mapped array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.tabLayout, 1);
        sViewsWithIds.put(R.id.flGroup, 2);
    }

    public BackgroundFilterBinding(View view) {
        // Three slots: 0 is the root LinearLayout, then the two views listed in sViewsWithIds.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, sViewsWithIds));
    }

    // Maps the layout's views once so the base binding and this one share the same array.
    private BackgroundFilterBinding(View view, Object[] objArr) {
        super(view, 0, (FrameLayout) objArr[2], (ITabLayout) objArr[1]);
        this.dirtyFlags = -1L;
        ((LinearLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // There is nothing to update, so only the pending bits are reset.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Id 11 sets mainModel and id 3 sets secondaryModel; neither marks a dirty bit because no view
     * depends on them, and other ids return false.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (11 == variableId) {
            this.mainModel = (EmptyViewModel) variable;
        } else if (3 != variableId) {
            return false;
        } else {
            this.secondaryModel = (BackgroundFilterFragmentEditor) variable;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
