/*
 * setVariable(11) stores the VeldeNexViewModel in mObject, sets bit 2 and requests a rebind.
 * executeBindings then observes the LiveData from getBorderSize() as local field 0 and copies its
 * value into the seek bar's progress. Each later value change reaches onFieldChange, which sets
 * bit 1 and leads the base class to schedule another pass. Here the full-bind bit is 4, so the
 * combined mask is 7.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.view.ISeekBar;

import veldenex.VeldeNexViewModel;

/**
 * Binds the borderSize LiveData of a VeldeNexViewModel to the seek bar.
 */
public final class ShadowSeekBinding extends SeekBinding {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    // Bit 1: border size live data, bit 2: view model, bit 4: initial full bind.
    public long mDirtyFlags = -1;

    static {
        VIEWS_WITH_IDS.put(R.id.tvSize, 2);
        VIEWS_WITH_IDS.put(R.id.tvx, 3);
        VIEWS_WITH_IDS.put(R.id.recyclerView, 4);
        VIEWS_WITH_IDS.put(R.id.guideline, 5);
    }

    public ShadowSeekBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, VIEWS_WITH_IDS));
    }

    // The views are mapped once before the super constructor receives them.
    private ShadowSeekBinding(View view, Object[] bindings) {
        // Slots 5, 4, 1 and 3 go to the superclass as the guideline, the RecyclerView, the seek
        // bar (read back as mBackground) and the tvx text view.
        super(view, (Guideline) bindings[5], (RecyclerView) bindings[4], (ISeekBar) bindings[1], (TextView) bindings[3]);
        // The tvSize text view in slot 2 is kept only in this local variable.
        TextView textView = (TextView) bindings[2];
        ((NestedScrollView) bindings[0]).setTag(null);
        ((ISeekBar) super.mBackground).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        int progress = 0;
        Integer borderSizeValue = null;
        boolean isNull;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        VeldeNexViewModel veldeNexViewModel = (VeldeNexViewModel) super.mObject;
        // Mask 7 is bit 1 (value changed), bit 2 (new view model) or bit 4 (full bind).
        if ((j & 7) != 0) {
            LiveData<Integer> liveData = veldeNexViewModel != null ? veldeNexViewModel.getBorderSize() : null;
            // This replaces any earlier observer in slot 0. A null view model drops observation of
            // the old LiveData.
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                borderSizeValue = liveData.getValue();
            }
            isNull = borderSizeValue == null;
            if ((j & 7) != 0) {
                j |= isNull ? 16L : 8L;
            }
        } else {
            isNull = false;
        }
        // For example, a borderSize of 12 sets progress 12, and a null value or missing view model
        // sets 0.
        if ((j & 7) != 0 && !isNull) {
            progress = borderSizeValue;
        }
        if ((j & 7) != 0) {
            SeekBarBindingAdapter.setProgress((ISeekBar) super.mBackground, progress);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        // Only local field 0 with fieldId 0 (a LiveData value change) is handled. Returning true
        // leads the base class to request a rebind.
        if (i != 0) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Only id 11 is accepted. Any other id returns false without changing state.
        if (11 != i) {
            return false;
        }
        super.mObject = (VeldeNexViewModel) obj;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(11);
        requestRebind();
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }
}
