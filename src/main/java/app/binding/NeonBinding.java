/*
 * Keeps a seek bar's progress in step with the radius LiveData of a NeonViewModel held in mList.
 * setVariable(11) stores the view model, sets bit 2 and requests a rebind. executeBindings then
 * observes radiusLive as local field 0, so each later value change reaches onFieldChange, which
 * sets bit 1 and leads the base class to schedule another pass. setVariable(3) stores the fragment
 * in mObject without a rebind, since no view here depends on it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.neon.NeonFragment;
import com.albevio.piceditor.photoeffect.view.ISeekBar;

import neonfeature.NeonViewModel;

public final class NeonBinding extends SeekBinding {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    // Bit 1: radius live data, bit 2: view model, bit 8: initial full bind.
    public long mDirtyFlags = -1;

    static {
        VIEWS_WITH_IDS.put(R.id.tvRadius, 2);
        VIEWS_WITH_IDS.put(R.id.recyclerView, 3);
        VIEWS_WITH_IDS.put(R.id.guideline, 4);
    }

    public NeonBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, VIEWS_WITH_IDS));
    }

    // The views are mapped once before the super constructor receives them.
    private NeonBinding(View view, Object[] bindings) {
        // Slots 4, 3 and 1 go to the superclass as the guideline, the RecyclerView and the seek
        // bar, which is read back below through mBackground.
        super(view, (Guideline) bindings[4], (RecyclerView) bindings[3], (ISeekBar) bindings[1]);
        // The radius text view in slot 2 is mapped but kept only in this local variable.
        TextView textView = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ISeekBar) super.mBackground).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        int progress = 0;
        Integer radiusValue = null;
        boolean isNull;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        NeonViewModel neonViewModel = (NeonViewModel) super.mList;
        // Mask 11 is bit 1 (the LiveData value changed), bit 2 (a new view model) or bit 8 (full
        // bind).
        if ((j & 11) != 0) {
            LiveData<Integer> liveData = neonViewModel != null ? neonViewModel.radiusLive : null;
            // This replaces any earlier observer in slot 0. When the view model or its LiveData is
            // null, the old LiveData stops being observed.
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                radiusValue = liveData.getValue();
            }
            isNull = radiusValue == null;
            if ((j & 11) != 0) {
                j |= isNull ? 32L : 16L;
            }
        } else {
            isNull = false;
        }
        // A null view model, null LiveData or null value leaves progress at 0. For example, a
        // radius of 25 sets progress 25, and no value sets 0.
        if ((j & 11) != 0 && !isNull) {
            progress = radiusValue;
        }
        if ((j & 11) != 0) {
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
        // Only local field 0 with fieldId 0 is handled, and that is how a LiveData change arrives.
        // Returning true makes the base class request a rebind.
        if (i != 0) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Returning true is what makes the base class schedule the rebind; no requestRebind call
        // is needed here.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        if (11 == i) {
            super.mList = (NeonViewModel) obj;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(11);
            requestRebind();
            return true;
        }
        if (3 != i) {
            return false;
        }
        // The fragment gets no dirty bit or rebind, because executeBindings does not read it.
        super.mObject = (NeonFragment) obj;
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }
}
