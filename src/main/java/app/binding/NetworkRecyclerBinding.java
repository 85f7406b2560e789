/*
 * Binds a FrameLayout that holds a recycler and a network error view. Variables are stored in base
 * fields but never bound: setVariable neither marks bits nor requests a rebind, and
 * executeBindings only clears the flag set by the constructor or invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.view.StateNetworkView;

import app.sticker5.StickerItemsFragment;
import app.sticker5.StickerItemsViewModel;

public final class NetworkRecyclerBinding extends PanelBinding {

    /**
     * Maps the recycler id to slot 1 and the error view id to slot 2; slot 0 is the root
     * FrameLayout.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final FrameLayout container;
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.recyclerView, 1);
        viewIdMap.put(R.id.errorNetworkView, 2);
    }

    public NetworkRecyclerBinding(View view) {
        super(view, 0,
                (StateNetworkView) ViewDataBinding.mapBindings(null, view, 3, null, viewIdMap)[2],
                (RecyclerView) ViewDataBinding.mapBindings(null, view, 3, null, viewIdMap)[1]);
        // A separate three-slot mapping supplies the root FrameLayout.
        Object[] objArr = ViewDataBinding.mapBindings(null, view, 3, null, viewIdMap);
        container = (FrameLayout) objArr[0];
        container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Id 11 takes a StickerItemsViewModel and id 3 a StickerItemsFragment; any other id
        // returns false. Because no rebind is requested, storing either one changes no view.
        if (11 == i) {
            mainModel = (StickerItemsViewModel) obj;
        } else {
            if (3 != i) {
                return false;
            }
            secondaryModel = (StickerItemsFragment) obj;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int i) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }
}
