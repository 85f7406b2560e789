/*
 * Binds an erase-brush panel's seek bar to the size LiveData of a BrushViewModel. Setting the view
 * model marks the binding dirty and requests a rebind, and a size change reported by the LiveData
 * does the same through onFieldChange. executeBindings then re-registers the LiveData and sets the
 * seek bar progress from its value. The fragment variable is only stored.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.dialog.base.OneShotLiveData;

import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.feature.erase.EraseBrushFragment;
import com.albevio.piceditor.photoeffect.view.ISeekBar;

import editor.brush.BrushViewModel;


public final class EraseBrushBinding extends PanelBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 1 size LiveData changed, 2 view model set, 8 full invalidate; mask 11 combines all
     * three.
     */
    public long dirtyFlags = -1L;

    public EraseBrushBinding(@NonNull View _root) {
        // Collects 3 views; tvSize is looked up by id into slot 2.
        this(_root, ViewDataBinding.mapBindings(null, _root, 3, null, sViewsWithIds));
    }

    private EraseBrushBinding(View _root, Object[] _views) {
        super(_root, 1, ((ISeekBar) _views[1]), ((TextView) _views[2]));
        ((ConstraintLayout) _views[0]).setTag(null);
        ((ISeekBar) firstView).setTag(null);
        _root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    private boolean onFieldChangeUnsafe(int fieldId, @Nullable OneShotLiveData sender) {
        boolean result = false;
        // Only fieldId 0, the whole-value change a LiveData registration reports, sets bit 1.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                result = true;
            }
        }
        return result;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean result = true;
        if (11 == variableId) {
            mainModel = (BrushViewModel) value;
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }
            notifyPropertyChanged(11);
            requestRebind();
        } else if (3 == variableId) {
            // The fragment is stored without a dirty bit or a rebind, since no view here reads it.
            secondaryModel = (EraseBrushFragment) value;
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        } else {
            return onFieldChangeUnsafe(fieldId, (OneShotLiveData) object);
        }
    }

    @Override
    public final void executeBindings() {
        long bits;
        synchronized (this) {
            bits = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BrushViewModel mainModel = (BrushViewModel) this.mainModel;
        Integer sizeData = null;
        int progress = 0;
        long dirty = bits & 11L;
        int dataNull;
        if(dirty != 0L) {
            LiveData liveData;
            if(mainModel != null) {
                liveData = mainModel.getSizeState();
            } else {
                liveData = null;
            }
            // Registering null when no view model is bound stops observing the previous size
            // LiveData.
            updateLiveDataRegistration(0, liveData);
            if(liveData != null) {
                sizeData = (Integer) liveData.getValue();
            }

            dataNull = sizeData == null ? 1 : 0;
            if(dirty != 0L) {
                if(dataNull != 0) {
                    bits |= 32L;
                } else {
                    bits |= 16L;
                }
            }
        } else {
            dataNull = 0;
        }
        long dirtyAfterSize = bits & 11L;
        // A null size leaves progress at 0; a size of 30 sets progress 30.
        if(dirtyAfterSize != 0L && dataNull == 0) {
            progress = sizeData;
        }
        if(dirtyAfterSize != 0L) {
            SeekBarBindingAdapter.setProgress((ISeekBar) firstView, progress);
        }
    }

    static {
        sViewsWithIds.put(R.id.tvSize, 2);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies inside mask 11, so a full invalidate rereads the size.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }
}
