/*
 * Keeps the brush-size slider in step with the view model's size LiveData. setVariable stores the
 * view model and marks bit 2. executeBindings then registers the size LiveData as observed field 0
 * and copies its value into the slider. When that LiveData changes, onFieldChange marks bit 1 so
 * the next pass reads it again, and bit 8 forces a full pass. The tab layout, size text and view
 * pager are mapped but not bound here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.feature.line.LineBrushFragment;
import com.albevio.piceditor.photoeffect.view.ISeekBar;
import com.albevio.piceditor.photoeffect.view.ITabLayout;

import androidx.databinding.adapters.SeekBarBindingAdapter;
import app.dialog.base.OneShotLiveData;
import app.alnoza.line.LineBrushViewModel;
import editor.brush.BrushViewModel;

public final class LineBrushBinding extends SeekBarBaseBinding {

    /**
     * Maps view ids to slots 2 to 5. Slots 0 and 1 are the tagged root layout and the seek bar.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bits: 1 means the size LiveData changed, 2 a new view model and 8 a full rebind. Bits 16 and
     * 32 are only added to the local copy inside executeBindings.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.tvSize, 3);
        sViewsWithIds.put(R.id.tvTitleTab, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
    }

    public LineBrushBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private LineBrushBinding(View root, Object[] bindings) {
        super(root, (ISeekBar) bindings[1]);
        // the remaining views are only type-checked
        ITabLayout tabLayout = (ITabLayout) bindings[2];
        TextView sizeText = (TextView) bindings[3];
        TextView tabTitle = (TextView) bindings[4];
        ViewPager2 viewPager = (ViewPager2) bindings[5];

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.seekBar.setTag(null);
        root.setTag(R.id.dataBinding, this);

        synchronized(this) {
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        BrushViewModel vm = (LineBrushViewModel) this.boundItem;
        Integer size = null;
        int progress = 0;
        // Mask 11 combines bits 1, 2 and 8, so a new view model, a size change or a full rebind
        // each refresh the slider.
        long sizeDirty = dirty & 11L;
        boolean sizeIsNull;

        if (sizeDirty != 0L) {
            LiveData<?> sizeState;
            if (vm != null) {
                sizeState = vm.getSizeState();
            } else {
                sizeState = null;
            }
            // Registering on each refresh ties observed field 0 to the current view model's
            // LiveData, which is what makes onFieldChange fire for it.
            this.updateLiveDataRegistration(0, sizeState);

            if (sizeState != null) {
                size = (Integer) sizeState.getValue();
            }
            sizeIsNull = size == null;
            if (sizeDirty != 0L) {
                dirty |= sizeIsNull ? 32L : 16L;
            }
        } else {
            sizeIsNull = false;
        }

        long changed = dirty & 11L;
        // A missing view model or a null value leaves progress at 0. For example, a size of 24
        // sets the slider to 24.
        if (changed != 0L && !sizeIsNull) {
            progress = size;
        }

        if (changed != 0L) {
            SeekBarBindingAdapter.setProgress(this.seekBar, progress);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int index, Object binding, int state) {
        boolean handled = false;
        if (index != 0) {
            return false;
        }
        // the observed object is only type-checked
        OneShotLiveData sizeState = (OneShotLiveData) binding;
        // Only field 0 with state 0 marks bit 1 and returns true. Other indices or states leave
        // the flags alone and return false.
        if (state == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                handled = true;
            }
        }
        return handled;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled;
        if (11 == variableId) {
            this.boundItem = (LineBrushViewModel) value;
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(11);
            this.requestRebind();
            handled = true;
        } else if (3 == variableId) {
            this.boundTitle = (LineBrushFragment) value;
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }
}
