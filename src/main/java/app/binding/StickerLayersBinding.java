/*
 * Binds the sticker layers layout, where the visibleState LiveData of a StickerLayersViewModel
 * drives the visibility of the ProgressView. Variable 11 sets the view model (bit 2), the LiveData
 * callback sets bit 1, and bit 8 marks the initial bind; executeBindings clears the bits and
 * reruns the single visibility step when any of them is set. Variable 3 stores a fragment in
 * mExtra without marking a bit or requesting a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.ui.editor.feature.sticker_layer.StickerLayersFragment;
import com.albevio.piceditor.photoeffect.view.ProgressView;

import app.dialog.base.OneShotLiveData;
import app.layers.StickerLayersViewModel;
import common.BindingAdapters;

public final class StickerLayersBinding extends ViewBindingBase {

    /**
     * Maps the switch, line and recycler ids to slots 2, 3 and 4; slot 0 is the root
     * ConstraintLayout and slot 1 the ProgressView, whose tags the constructor clears.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.swAutoSelect, 2);
        viewIdMap.put(R.id.line, 3);
        viewIdMap.put(R.id.recyclerView, 4);
    }

    public StickerLayersBinding(View view) {
        super(view, 1,
                (View) ViewDataBinding.mapBindings(null, view, 5, null, viewIdMap)[3],
                (ProgressView) ViewDataBinding.mapBindings(null, view, 5, null, viewIdMap)[1],
                (RecyclerView) ViewDataBinding.mapBindings(null, view, 5, null, viewIdMap)[4],
                (SwitchCompat) ViewDataBinding.mapBindings(null, view, 5, null, viewIdMap)[2]);

        Object[] objArr = ViewDataBinding.mapBindings(null, view, 5, null, viewIdMap);
        ((ConstraintLayout) objArr[0]).setTag(null);
        ((ProgressView) mHeader).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        LiveData<Boolean> liveData;
        Boolean bool;
        long j;
        synchronized (this) {
            j = dirtyFlags;
            dirtyFlags = 0L;
        }
        StickerLayersViewModel stickerLayersViewModel = (StickerLayersViewModel) mObject;
        // 0xB is 1, 2 and 8. With no view model, slot 0 is unregistered and null is passed to
        // setVisible.
        if ((j & 0xB) != 0) {
            liveData = stickerLayersViewModel != null ? stickerLayersViewModel.visibleState : null;
            updateLiveDataRegistration(0, liveData);
            bool = liveData != null ? liveData.getValue() : null;
        } else {
            bool = null;
        }
        if ((j & 0xB) != 0) {
            BindingAdapters.setVisible((ProgressView) mHeader, bool);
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
        if (11 == i) {
            // Sets bit 2 and requests a rebind, so the next pass registers the new view model's
            // visibleState.
            mObject = (StickerLayersViewModel) obj;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            notifyPropertyChanged(11);
            requestRebind();
        } else {
            if (3 != i) {
                return false;
            }
            // Nothing in this class reads mExtra, and storing it requests no rebind.
            mExtra = (StickerLayersFragment) obj;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int i) {
        boolean b = false;
        if (index == 0) {
            OneShotLiveData liveData = (OneShotLiveData) obj;
            if (i == 0) {
                synchronized (this) {
                    dirtyFlags |= 1L;
                    b = true;
                }
            }
        }
        return b;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }
}
