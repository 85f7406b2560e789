/*
 * Binding for a root frame holding one ItemView. It has no variables, so it only maps views and
 * keeps the dirty-flag bookkeeping the data-binding runtime calls. The ItemView, found through
 * viewIdMap, is handed to SingleTargetBinding; bit 0x1 marks the single pending pass, which
 * executeBindings clears without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.allelix.foto.collagemaker.R;
import com.jibase.view.ItemView;

public final class ItemViewBinding extends SingleTargetBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    public final FrameLayout rootFrame;
    
    public ItemViewBinding(final View root) {
        // Two slots: the root frame by position at 0 and the ItemView by id at 1.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, viewIdMap));
    }
    
    // Takes the views mapped once by the public constructor.
    private ItemViewBinding(final View root, final Object[] bindings) {
        super(root, (ItemView)bindings[1]);
        dirtyFlags = -1L;
        (this.rootFrame = (FrameLayout)bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        // Nothing to bind, so clearing the flag only makes hasPendingBindings report false
        // afterwards.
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
        // Reports every id as handled even though nothing is stored.
        return true;
    }
    
    static {
        (viewIdMap = new SparseIntArray()).put(R.id.view, 1);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
