/*
 * Binding for a root frame holding a ViewPager and a network error view. Both are found by id and
 * passed to StatePagerBinding, which keeps them in mStateView and mPagerView. It declares no
 * variables. executeBindings only clears the flag set by the constructor and by invalidateAll, so
 * hasPendingBindings turns false after one pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.view.StateNetworkView;

public final class NetworkStateBinding extends StatePagerBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    public final FrameLayout rootFrame;

    public NetworkStateBinding(final View root) {
        // Three slots: the root frame at 0 by position, the pager at 1 and the error view at 2 by
        // id.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIdMap));
    }
    
    // Takes the views mapped once by the public constructor.
    private NetworkStateBinding(final View root, final Object[] bindings) {
        // The parent constructor takes the state view before the pager, hence slot 2 comes first.
        super(root, (StateNetworkView)bindings[2], (ViewPager) bindings[1]);
        this.dirtyFlags = -1L;
        this.rootFrame = (FrameLayout)bindings[0];
        this.rootFrame.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // Returns true for every id without storing anything.
        return true;
    }
    
    static {
        (viewIdMap = new SparseIntArray()).put(R.id.viewPager, 1);
        viewIdMap.put(R.id.errorNetworkView, 2);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
