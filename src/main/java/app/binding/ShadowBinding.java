/*
 * Binds the shadow settings panel, where three seek bars show the offset X, offset Y and blur
 * values that a ShadowViewModel holds as LiveData. Setting the view model marks bit 8, and the
 * next binding pass registers an observer on each LiveData. A later value change comes back
 * through onFieldChange and marks only that value's bit, so the pass updates just the matching
 * seek bar. The ShadowFragment variable is stored without causing a rebind.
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
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.shadow.ShadowFragment;
import com.albevio.piceditor.photoeffect.view.ISeekBar;
import app.dialog.base.OneShotLiveData;
import app.shadow.ShadowViewModel;

public final class ShadowBinding extends EditorBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits 1, 2 and 4 are offsetX, offsetY and blur changes, 8 is a new view model and 32 is a
     * full rebind; masks 41, 42 and 44 add 8 and 32 to each value bit, and 47 covers all of them.
     */
    public long dirtyFlags;

    static {
        // Views with ids but no expressions, mapped to slots 4 to 8.
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.tvBlur, 5);
        sViewsWithIds.put(R.id.tvOffsetX, 6);
        sViewsWithIds.put(R.id.tvOffsetY, 7);
        sViewsWithIds.put(R.id.guideline, 8);
    }

    public ShadowBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 9, null, sViewsWithIds));
    }

    // Maps the layout's views once so the base binding and this one share the same array.
    private ShadowBinding(View view, Object[] objArr) {
        // Slots 1 to 3 are the offset X, offset Y and blur seek bars, which the base stores as
        // seekBar, secondView and thirdView; slot 6 is the offset X label.
        super(view, (ISeekBar) objArr[1], (ISeekBar) objArr[2], (ISeekBar) objArr[3], (TextView) objArr[6]);
        Guideline guideline = (Guideline) objArr[8];
        RecyclerView recyclerView = (RecyclerView) objArr[4];
        TextView blurText = (TextView) objArr[5];
        TextView offsetYText = (TextView) objArr[7];
        this.dirtyFlags = -1L;
        ((NestedScrollView) objArr[0]).setTag(null);
        // The three bound seek bars carry binding tags to clear, like the root above, while the
        // views from sViewsWithIds are found by id instead.
        this.seekBar.setTag(null);
        ((ISeekBar) this.secondView).setTag(null);
        ((ISeekBar) this.thirdView).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ShadowViewModel shadowViewModel = (ShadowViewModel) this.viewModel;
        Integer offsetX = null;
        boolean offsetXMissing = false;
        Integer offsetY = null;
        boolean offsetYMissing = false;
        Integer blur = null;
        boolean blurMissing = false;
        if ((47 & dirty) != 0) {
            if ((dirty & 41) != 0) {
                LiveData offsetXData = shadowViewModel != null ? shadowViewModel.offsetX : null;
                // Local field 0 subscribes to the current offsetX LiveData in place of any earlier
                // one, so later changes reach onFieldChange with local field 0.
                updateLiveDataRegistration(0, offsetXData);
                offsetX = offsetXData != null ? (Integer) offsetXData.getValue() : null;
                offsetXMissing = offsetX == null;
                if ((dirty & 41) != 0) {
                    dirty |= offsetXMissing ? 128 : 64;
                }
            }
            if ((dirty & 42) != 0) {
                LiveData offsetYData = shadowViewModel != null ? shadowViewModel.offsetY : null;
                updateLiveDataRegistration(1, offsetYData);
                offsetY = offsetYData != null ? (Integer) offsetYData.getValue() : null;
                offsetYMissing = offsetY == null;
                if ((dirty & 42) != 0) {
                    dirty |= offsetYMissing ? 2048 : 1024;
                }
            }
            if ((dirty & 44) != 0) {
                LiveData blurData = shadowViewModel != null ? shadowViewModel.blur : null;
                updateLiveDataRegistration(2, blurData);
                blur = blurData != null ? (Integer) blurData.getValue() : null;
                blurMissing = blur == null;
                if ((dirty & 44) != 0) {
                    dirty |= blurMissing ? 512 : 256;
                }
            }
        }
        // A missing view model or a null value gives progress 0. For example, a change to blur
        // alone leaves dirty at 4, which passes 44 but not 41 or 42, so only the blur seek bar
        // moves.
        int offsetXValue = (dirty & 41) != 0 && !offsetXMissing ? offsetX.intValue() : 0;
        int blurValue = (dirty & 44) != 0 && !blurMissing ? blur.intValue() : 0;
        int offsetYValue = (dirty & 42) != 0 && !offsetYMissing ? offsetY.intValue() : 0;
        if ((dirty & 41) != 0) {
            SeekBarBindingAdapter.setProgress(this.seekBar, offsetXValue);
        }
        if ((dirty & 42) != 0) {
            SeekBarBindingAdapter.setProgress((ISeekBar) this.secondView, offsetYValue);
        }
        if ((dirty & 44) != 0) {
            SeekBarBindingAdapter.setProgress((ISeekBar) this.thirdView, blurValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Field id 0 is the whole-value change that LiveData reports, and any other field id is
     * ignored. Each local field sets its own value bit, and returning true lets data binding
     * schedule the rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                OneShotLiveData offsetXData = (OneShotLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 1:
                OneShotLiveData offsetYData = (OneShotLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            case 2:
                OneShotLiveData blurData = (OneShotLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Id 11 stores the view model and marks bit 8, so all three values are re-read and
     * re-registered. Id 3 stores the fragment without a rebind because no expression reads it.
     * Other ids return false.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (11 == variableId) {
            this.viewModel = (ShadowViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            notifyPropertyChanged(11);
            requestRebind();
        } else if (3 != variableId) {
            return false;
        } else {
            this.dataObject = (ShadowFragment) variable;
        }
        return true;
    }

    /**
     * Bit 32 falls inside every mask, so the next pass re-reads all three values.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }
}
