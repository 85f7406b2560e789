/*
 * Binds a border-effect panel to a BorderEffectViewModel. Three LiveData fields of the view model
 * drive a seek bar's progress and a switch's checked and flag state. The constructor maps seven
 * view slots, tags the root with this binding and requests a first pass with bit 32. setVariable
 * stores the view model and marks bit 8, and onFieldChange marks bit 1, 2 or 4 when an observed
 * LiveData emits. executeBindings takes and clears those bits under the lock, re-registers the
 * three observers against the current view model, reads their values and writes only the views
 * whose bits are set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.SeekBarBindingAdapter;
import app.border2.BorderEffectViewModel;
import common.BindingAdapters;
import app.dialog.base.OneShotLiveData;

import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.border.BorderFragment;
import com.albevio.piceditor.photoeffect.view.ISeekBar;

public final class BorderBinding extends StickerBaseBinding {
    /**
     * Views found by id rather than by binding tag go to slots 3 to 6 of the bindings array. Slots
     * 0 to 2 hold the tagged scroll view, switch and seek bar, matching the casts in the private
     * constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvSize, 3);
        sViewsWithIds.put(R.id.tvx, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.guideline, 6);
    }

    /**
     * Read and written here only inside synchronized(this) blocks; executeBindings works on a
     * local copy.
     */
    public long dirtyFlags;

    public BorderBinding(View view) {
        // 7 is the size of the bindings array, one slot for each index from 0 to 6.
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, sViewsWithIds));
    }

    private BorderBinding(View view, Object[] bindings) {
        super(
                view,
                (Guideline) bindings[6],
                (RecyclerView) bindings[5],
                (ISeekBar) bindings[2],
                (SwitchCompat) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[4]);
        // Every bit is set while the casts and tag clearing run; the synchronized block below
        // narrows it to 32.
        this.dirtyFlags = -1L;

        ((NestedScrollView) bindings[0]).setTag((Object)null);
        ((ISeekBar)this.firstImage).setTag((Object)null);
        ((SwitchCompat)this.extraObject).setTag((Object)null);

        // Tagging the root with R.id.dataBinding lets the data binding library find this instance
        // from the view.
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // 32 falls inside every mask executeBindings tests (0x29, 0x2a, 0x2c), so the first
            // pass registers all three observers and writes every bound view.
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }

    // Dirty bits: 1 checked state, 2 selected index, 4 loading state, 8 view model, 32 everything.
    @Override
    public final void executeBindings() {
        long dirty;
        // Reading and zeroing the bits in one locked step means a change that lands during this
        // pass sets fresh bits and gets its own later pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BorderEffectViewModel viewModel = (BorderEffectViewModel) this.firstBoundObject;
        int checkedIsNull;
        Integer selectedIndex;
        Boolean loading;
        int indexIsNull;
        Boolean checked;
        // 0x2f is 32|8|4|2|1. Inside this block each LiveData is read only when its own bit, bit 8
        // or bit 32 is set. For dirty = 2, both 2 & 0x29 and 2 & 0x2c are zero, so only
        // selectedIndex is re-read.
        if ((0x2fL & dirty) != 0L) {
            // Starts out as null, so the index counts as missing unless a non-null value is read
            // below.
            indexIsNull = 1;
            long checkedDirty = dirty & 0x29L;
            if (checkedDirty != 0L) {
                LiveData checkedData;
                if (viewModel != null) {
                    checkedData = viewModel.errorFlag;
                } else {
                    checkedData = null;
                }
                // Slot 0 moves the observer to errorFlag of the current view model, or drops it
                // when there is no view model. Emissions from it come back through onFieldChange
                // with localFieldId 0.
                this.updateLiveDataRegistration(0, checkedData);
                if (checkedData != null) {
                    checked = (Boolean) checkedData.getValue();
                } else {
                    checked = null;
                }
                if (checked == null) {
                    checkedIsNull = 1;
                } else {
                    checkedIsNull = 0;
                }
                if (checkedDirty != 0L) {
                    dirty |= checkedIsNull != 0 ? 128L : 64L;
                }
            } else {
                checked = null;
                checkedIsNull = 0;
            }
            long indexDirty = dirty & 0x2aL;
            if (indexDirty != 0L) {
                LiveData indexData;
                if (viewModel != null) {
                    indexData = viewModel.selectedIndex;
                } else {
                    indexData = null;
                }
                // Slot 1 tracks selectedIndex, so its emissions set bit 2 in onFieldChange.
                this.updateLiveDataRegistration(1, indexData);
                if (indexData != null) {
                    selectedIndex = (Integer) indexData.getValue();
                } else {
                    selectedIndex = null;
                }
                if (selectedIndex != null) {
                    indexIsNull = 0;
                }
                if (indexDirty != 0L) {
                    dirty |= indexIsNull != 0 ? 512L : 256L;
                }
            } else {
                selectedIndex = null;
                indexIsNull = 0;
            }
            if ((dirty & 0x2cL) != 0L) {
                LiveData loadingData;
                if (viewModel != null) {
                    loadingData = viewModel.loadingFlag;
                } else {
                    loadingData = null;
                }
                // Slot 2 tracks loadingFlag, and its emissions come back as bit 4.
                this.updateLiveDataRegistration(2, loadingData);
                if (loadingData != null) {
                    loading = (Boolean) loadingData.getValue();
                } else {
                    loading = null;
                }
            } else {
                loading = null;
            }
        } else {
            // When none of bits 1, 2, 4, 8 or 32 is set, every mask below is zero, so no view is
            // written.
            indexIsNull = 0;
            loading = null;
            checkedIsNull = 0;
            selectedIndex = null;
            checked = null;
        }
        long checkedDirty = 0x29L & dirty;
        boolean isChecked;
        // A null value or an untouched field gives false instead of unboxing null, which would
        // throw. For example, errorFlag holding null leaves the switch unchecked.
        if (checkedDirty != 0L && checkedIsNull == 0) {
            isChecked = checked;
        } else {
            isChecked = false;
        }
        long indexDirty = 0x2aL & dirty;
        // A selectedIndex of 3 gives progress 3; a null index or a missing view model gives 0.
        int progress = indexDirty != 0L && indexIsNull == 0 ? selectedIndex.intValue() : 0;
        if (indexDirty != 0L) {
            SeekBarBindingAdapter.setProgress((ISeekBar) this.firstImage, progress);
        }
        if ((dirty & 0x2cL) != 0L) {
            // The loading value is passed as it is, null included, whenever bit 4, 8 or 32 is set.
            BindingAdapters.bindFlag((SwitchCompat) this.extraObject, loading);
        }
        if (checkedDirty != 0L) {
            SwitchCompat switchView = (SwitchCompat) this.extraObject;
            // setChecked runs only when the state differs, so a pass that leaves the value
            // unchanged does not touch the switch.
            if (switchView.isChecked() != isChecked) {
                switchView.setChecked(isChecked);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the 32 left by the constructor or invalidateAll
            // until the next pass.
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 for errorFlag, 1 for
     * selectedIndex, 2 for loadingFlag. A change with fieldId 0 sets that slot's bit and returns
     * true, which tells the library to schedule a rebind. Any other fieldId or slot returns false
     * and leaves the bits alone.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        boolean asIs;

        asIs = false;
        switch(localFieldId) {
            case 1: {
                OneShotLiveData liveData = (OneShotLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                        asIs = true;
                    }
                }
                return asIs;
            }
            case 2: {
                OneShotLiveData liveData = (OneShotLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                        asIs = true;
                    }
                }
                return asIs;
            }
            case 0: {
                OneShotLiveData liveData = (OneShotLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                        asIs = true;
                    }
                }
                return asIs;
            }

            default:
                return asIs;
        }
    }

    /**
     * Id 11 stores the view model and sets bit 8, so all three LiveData are re-registered and
     * re-read; it then notifies listeners of property 11 and requests a pass. Id 3 stores the
     * fragment with no dirty bit and no rebind, since executeBindings never reads it. Other ids
     * return false.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = false;
        if (11 == variableId) {
            this.firstBoundObject = (BorderEffectViewModel) value;
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            this.notifyPropertyChanged(11);
            this.requestRebind();
            handled = true;
        } else if (3 == variableId) {
            this.secondBoundObject = (BorderFragment) value;
            handled = true;
        }
        return handled;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 32, which already covers every mask.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }
}
