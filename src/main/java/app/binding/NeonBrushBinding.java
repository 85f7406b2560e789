/*
 * Drives two seek bars from the sizeLive and blurLive LiveData of a NeonBrushViewModel held in
 * firstBoundObject. Each LiveData is observed in its own local slot: 0 for size and 1 for blur. A
 * change to one therefore sets only its own dirty bit, and the next pass updates only its seek
 * bar. setVariable(11) sets bit 4, which lies in both masks and refreshes both bars.
 * setVariable(3) only stores the fragment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.feature.neon.NeonBrushFragment;
import com.albevio.piceditor.photoeffect.view.ISeekBar;

import neonbrush.NeonBrushViewModel;

public final class NeonBrushBinding extends StickerBaseBinding {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    // Bits 1 and 2: size and blur live data, bit 4: view model, bit 16: initial full bind.
    public long mDirtyFlags = -1;

    static {
        VIEWS_WITH_IDS.put(R.id.tvBlur, 3);
        VIEWS_WITH_IDS.put(R.id.tvSize, 4);
        VIEWS_WITH_IDS.put(R.id.tvColors, 5);
        VIEWS_WITH_IDS.put(R.id.recyclerView, 6);
    }

    public NeonBrushBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, VIEWS_WITH_IDS));
    }

    // The views are mapped once before the super constructor receives them.
    private NeonBrushBinding(View view, Object[] bindings) {
        // Slot 6 is the RecyclerView and slots 1 and 2 are the seek bars. The text views are
        // passed in slot order 3, 5, 4, which is blur, colors, size by the id table above.
        super(view, (RecyclerView) bindings[6], (ISeekBar) bindings[1], (ISeekBar) bindings[2], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ISeekBar) super.firstImage).setTag(null);
        ((ISeekBar) super.thirdImage).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        boolean sizeIsNull;
        Integer sizeValue;
        Integer blurValue;
        boolean blurIsNull;
        LiveData<Integer> liveDataSizeLive = null;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        NeonBrushViewModel neonBrushViewModel = (NeonBrushViewModel) super.firstBoundObject;
        // Mask 23 covers every input: 1 (size), 2 (blur), 4 (view model) and 16 (full bind).
        if ((j & 23) != 0) {
            // Mask 21 is size, view model or full bind, and mask 22 is blur, view model or full
            // bind. For example, if only blur changed, j is 2: 2 & 21 is 0, so size is skipped,
            // and 2 & 22 is 2, so blur is rebound.
            if ((j & 21) != 0) {
                if (neonBrushViewModel != null) {
                    liveDataSizeLive = neonBrushViewModel.sizeLive;
                }
                // Registering in slot 0 is what makes a size change come back through
                // onFieldChange with i equal to 0.
                updateLiveDataRegistration(0, liveDataSizeLive);
                sizeValue = liveDataSizeLive != null ? liveDataSizeLive.getValue() : null;
                sizeIsNull = sizeValue == null;
                if ((j & 21) != 0) {
                    j = sizeIsNull ? j | 64 : j | 32;
                }
            } else {
                sizeIsNull = false;
                sizeValue = null;
            }
            if ((j & 22) != 0) {
                LiveData<Integer> liveData = neonBrushViewModel != null ? neonBrushViewModel.blurLive : null;
                // Slot 1 is for blur, which keeps its changes apart from the size observer in slot
                // 0.
                updateLiveDataRegistration(1, liveData);
                blurValue = liveData != null ? liveData.getValue() : null;
                blurIsNull = blurValue == null;
                if ((j & 22) != 0) {
                    j |= blurIsNull ? 256L : 128L;
                }
            } else {
                blurValue = null;
                blurIsNull = false;
            }
        } else {
            sizeIsNull = false;
            blurValue = null;
            blurIsNull = false;
            sizeValue = null;
        }
        // A skipped or null value yields 0, but the setProgress calls below run only when their
        // own mask matches, so a skipped bar is left untouched.
        int sizeProgress = ((j & 21) == 0 || sizeIsNull) ? 0 : sizeValue.intValue();
        int blurProgress = ((j & 22) == 0 || blurIsNull) ? 0 : blurValue.intValue();
        if ((j & 22) != 0) {
            // Blur drives firstImage, and size drives thirdImage.
            SeekBarBindingAdapter.setProgress((ISeekBar) super.firstImage, blurProgress);
        }
        if ((j & 21) != 0) {
            SeekBarBindingAdapter.setProgress((ISeekBar) super.thirdImage, sizeProgress);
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
        // Slot 1 (blur) sets bit 2 and slot 0 (size) sets bit 1. Only fieldId 0, the value change
        // of a LiveData, is accepted.
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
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
        if (11 == i) {
            super.firstBoundObject = (NeonBrushViewModel) obj;
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            notifyPropertyChanged(11);
            requestRebind();
            return true;
        }
        if (3 != i) {
            return false;
        }
        // The fragment gets no dirty bit or rebind, because no view here depends on it.
        super.secondBoundObject = (NeonBrushFragment) obj;
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        requestRebind();
    }
}
