/*
 * Keeps three seek bars in a brush-settings layout in step with three integer LiveData values of a
 * MelmeDorViewModel. setVariable stores the view model, and each LiveData change reaches
 * onFieldChange, which sets one dirty bit; both schedule a rebind. executeBindings then takes and
 * clears the bits under the lock, re-registers only the LiveData whose bits are set, reads their
 * current values and writes them to the matching seek bars, using 0 when the model or value is
 * null. The constructor and invalidateAll force a pass over all three bars.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.base.OneShotLiveData;
import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.feature.dash.MelmeDorFragment;
import com.albevio.piceditor.photoeffect.view.ISeekBar;
import app.melmedor.MelmeDorViewModel;

/**
 * Binds the size, spacing and width seek bars to MelmeDorViewModel LiveData. The bits are 0x1
 * spacing, 0x2 size, 0x4 width, 0x8 view model and 0x20 initial bind. So the per-bar masks are
 * 0x29 for spacing, 0x2a for size and 0x2c for width.
 */
public final class BrushSettingsBinding extends MelmeDorBaseBinding {

    /**
     * Starts at -1 so every bit counts as dirty until the constructor sets the initial-bind bit;
     * after that it is read and written only while holding the lock on this binding.
     */
    public long dirtyFlags = -1;
    /**
     * Gives the array slot for each view found by id; slots 0 to 3 are not listed here, and the
     * constructor reads them as the root and the three seek bars.
     */
    public static final SparseIntArray indexByIdMap = new SparseIntArray();

    static {
        indexByIdMap.put(R.id.tvWidth, 4);
        indexByIdMap.put(R.id.tvSpace, 5);
        indexByIdMap.put(R.id.tvSize, 6);
        indexByIdMap.put(R.id.tvColors, 7);
        indexByIdMap.put(R.id.recyclerView, 8);
        indexByIdMap.put(R.id.guidelineCenter, 9);
    }

    public BrushSettingsBinding(View view) {
        // Collects 10 views from the layout into one array and hands it to the private
        // constructor.
        this(view, ViewDataBinding.mapBindings(null, view, 10, null, indexByIdMap));
    }

    private BrushSettingsBinding(View view, Object[] object) {
        super(
                view,
                (Guideline) object[9],
                (ISeekBar) object[3],
                (ISeekBar) object[2],
                (ISeekBar) object[1],
                (TextView) object[4]
        );
        RecyclerView recyclerView = (RecyclerView) object[8];
        TextView tvColors = (TextView) object[7];
        TextView tvSize = (TextView) object[6];
        TextView tvSpace = (TextView) object[5];

        ((ConstraintLayout) object[0]).setTag(null);
        ((ISeekBar) seekBarSize).setTag(null);
        ((ISeekBar) seekBarSpace).setTag(null);
        ((ISeekBar) seekBarWidth).setTag(null);

        // Stores this binding on the root view so code holding only the view can get back to it.
        view.setTag(R.id.dataBinding, this);
        // Only the initial-bind bit is set, and every per-bar mask contains it, so the first pass
        // writes all three bars even before a view model is set, each at 0.
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copies and clears the bits in one locked step, so a bit another thread sets after the
        // copy stays for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MelmeDorViewModel melmeDorViewModel = (MelmeDorViewModel) viewModel;
        Integer width_progress = null;
        int widthPrg = 0;
        Integer space_progress = null;
        int spacePrg = 0;
        Integer size_progress = null;
        int sizePrg = 0;
        // 0x2f joins all five bits; when none is set no LiveData is touched, and each per-bar
        // write below is skipped too, because every per-bar mask is a subset of 0x2f.
        if((dirtyFlags & 0x2fL) != 0L) {
            LiveData<Integer> dashSpacing;
            boolean space_progressNull = false;
            boolean size_progressNull = false;
            boolean width_progressNull = false;
            // Example: a spacing change sets 0x1; 0x1 & 0x29 is nonzero while 0x1 & 0x2a and 0x1 &
            // 0x2c are zero, so only the spacing LiveData is re-read and only the spacing bar is
            // written.
            if((dirtyFlags & 0x29L) != 0L) {
                if(melmeDorViewModel != null) {
                    dashSpacing = melmeDorViewModel.getDashSpacing();
                } else {
                    dashSpacing = null;
                }

                // Ties local field 0 to the current spacing LiveData, replacing any earlier one,
                // so a new view model moves observation to its own LiveData and later changes come
                // back as onFieldChange id 0.
                updateLiveDataRegistration(0, dashSpacing);
                if (dashSpacing != null) {
                    space_progress = dashSpacing.getValue();
                }
                space_progressNull = (space_progress) == null;
                if((dirtyFlags & 0x29L) != 0L) {
                    if(space_progressNull)
                    {
                        dirtyFlags |= 128L;
                    }
                    else
                    {
                        dirtyFlags |= 64L;
                    }
                }
            }
            LiveData<Integer> dashSizeLiveData;
            if ((dirtyFlags & 0x2aL) != 0L) {
                if(melmeDorViewModel != null) {
                    dashSizeLiveData = melmeDorViewModel.getSizeState();
                } else {
                    dashSizeLiveData = null;
                }
                updateLiveDataRegistration(1, dashSizeLiveData);
                if(dashSizeLiveData != null) {
                    size_progress = dashSizeLiveData.getValue();
                }
                size_progressNull = (size_progress) == null;
                if((dirtyFlags & 0x2aL) != 0L) {
                    if(size_progressNull)
                    {
                        dirtyFlags |= 512L;
                    }
                    else
                    {
                        dirtyFlags |= 256L;
                    }
                }
            }
            LiveData<Integer> dashWidthLiveData;
            if((dirtyFlags & 0x2cL) != 0) {
                if(melmeDorViewModel != null) {
                    dashWidthLiveData = melmeDorViewModel.getDashWidth();
                } else {
                    dashWidthLiveData = null;
                }
                // Local field 2 must match the case 2 branch of onFieldChange, as fields 0 and 1
                // match theirs.
                updateLiveDataRegistration(2, dashWidthLiveData);
                if(dashWidthLiveData != null) {
                    width_progress = dashWidthLiveData.getValue();
                }
                width_progressNull = (width_progress) == null;
                if((dirtyFlags & 0x2cL) != 0L) {
                    if(width_progressNull)
                    {
                        dirtyFlags |= 2048L;
                    }
                    else
                    {
                        dirtyFlags |= 1024L;
                    }
                }
            }
            // The value is unboxed only when it is non-null; otherwise the bar gets 0 instead of
            // throwing.
            if((dirtyFlags & 0x29L) != 0L) {
                if(!space_progressNull) {
                    spacePrg = space_progress;
                }
            }
            if((dirtyFlags & 0x2aL) != 0L) {
                if(!size_progressNull) {
                    sizePrg = size_progress;
                }
            }
            if((dirtyFlags & 0x2cL) != 0L) {
                if(!width_progressNull) {
                    widthPrg = width_progress;
                }
            }
        }
        if ((dirtyFlags & 0x2aL) != 0L) {
            SeekBarBindingAdapter.setProgress((ISeekBar) seekBarSize, sizePrg);
        }
        if ((dirtyFlags & 0x29L) != 0L) {
            SeekBarBindingAdapter.setProgress((ISeekBar) seekBarSpace, spacePrg);
        }
        if ((dirtyFlags & 0x2cL) != 0L) {
            SeekBarBindingAdapter.setProgress((ISeekBar) seekBarWidth, widthPrg);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if(dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int i1) {
        switch(localFieldId) {
            case 0: {
                return onChangeViewModelDashSpacing((OneShotLiveData) object, i1);
            }
            case 1: {
                return onChangeViewModelDashSize((OneShotLiveData) object, i1);
            }
            case 2: {
                return onChangeViewModelDashWidth((OneShotLiveData) object, i1);
            }
        }
        return false;
    }

    /**
     * Id 0 is the whole-value change a LiveData reports: it marks the spacing bit and returns true
     * so the binding schedules a rebind; other ids leave the flags alone.
     */
    private boolean onChangeViewModelDashSpacing(OneShotLiveData liveData, int i) {
        if(i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDashSize(OneShotLiveData liveData, int i) {
        if(i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDashWidth(OneShotLiveData liveData, int i) {
        if(i == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 11 sets 0x8, which all three masks include, so the next pass re-registers and rewrites
     * every bar. Id 3 only stores the fragment, with no rebind, because executeBindings never
     * reads it. Any other id returns false.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object obj) {
        if (11 == variableId) {
            viewModel = (MelmeDorViewModel) obj;
            synchronized(this) {
                dirtyFlags |= 8L;
            }
            notifyPropertyChanged(11);
            requestRebind();
        } else if (3 == variableId) {
            fragment = (MelmeDorFragment) obj;
        } else {
            return false;
        }
        return true;
    }

    /**
     * Drops any pending bits and keeps only the initial-bind bit, which every per-bar mask covers,
     * then schedules a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
