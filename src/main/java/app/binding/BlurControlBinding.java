/*
 * Binds a blur-control layout, made of an image button, an ISeekBar and a TextView, to a
 * StateViewModel and a BackgroundBlurFragment. The view model's label and progress LiveData are
 * observed, and onFieldChange only sets dirty bits for them. setVariable also sets bits for the
 * two variables. requestRebind later runs executeBindings, which clears the bits and pushes only
 * the changed values into the views. The image button routes through ClickListener to onClick,
 * which zeroes the blur state and asks the editor to re-render, and dirtyFlags is read and written
 * under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.blur.BackgroundBlurFragment;
import com.albevio.piceditor.photoeffect.view.ISeekBar;

import app.dialog.base.OneShotLiveData;
import app.editor.callbacks.EditorViewModel;
import callback.ClickListener;
import app.ui2.StateViewModel;

public final class BlurControlBinding extends SeekBinding implements ClickListener.ClickHandler {

    public static final SparseIntArray includedViewIds = new SparseIntArray();
    /**
     * Bit layout: 1 label LiveData, 2 progress LiveData, 4 view model variable, 8 fragment
     * variable, 16 full rebind; the constructor replaces the initial -1 with 16.
     */
    public long dirtyFlags = -1;
    public final ClickListener clickListener;

    public BlurControlBinding(View root) {
        // Five slots are mapped: the four tagged views at 0 to 3, plus R.id.tv, which the static
        // block places at slot 4.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, includedViewIds));
    }

    // The views are mapped once and handed to the superclass.
    private BlurControlBinding(View root, Object[] bindings) {
        super(
                root, 2,
                (AppCompatImageView) bindings[1],
                (ISeekBar) bindings[2],
                (TextView) bindings[3]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((AppCompatImageView) this.mRoot).setTag(null);
        ((ISeekBar) this.mBackground).setTag(null);
        ((TextView) this.mPager).setTag(null);
        // Storing this binding under R.id.dataBinding on the root lets the data binding library
        // find it again from the view.
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is the only one this layout uses, so onClick does not look at sourceId.
        this.clickListener = new ClickListener(this, 1);
        synchronized (this) {
            // Bit 16 makes the first executeBindings read both LiveData values and attach the
            // click listener.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View v) {
        // The fragment is read at click time, so a click before setVariable(3, …) has supplied it
        // does nothing.
        BackgroundBlurFragment backgroundBlurFragment = (BackgroundBlurFragment) this.mObject;
        boolean temp = backgroundBlurFragment != null;
        if (temp) {
            backgroundBlurFragment.getViewModel().setProgress(0);
            backgroundBlurFragment.getViewModel().setLabel("0");
            // In the Kotlin default-argument bridge, mask 6 selects the defaults for the second
            // and third parameters, so the two false values are replaced and only the null first
            // argument is used as given.
            EditorViewModel.renderBitmap$default(backgroundBlurFragment.getEditorViewModel(), null, false, false, 6, null);
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            // Flags are taken and cleared under the lock, so a change that arrives while the views
            // update sets fresh bits for another pass.
            this.dirtyFlags = 0;
        }
        StateViewModel item = (StateViewModel) this.mList;
        Integer progressValue = null;
        int progress = 0;
        String labelValue;
        boolean progressRemoteUnset;
        // 23 is 16|4|2|1, so a full rebind, a new view model or either LiveData reaches this
        // block; the fragment bit 8 alone updates nothing.
        if ((j & 23) != 0) {
            if ((j & 21) != 0) {
                LiveData<?> labelData;
                if (item != null) {
                    labelData = item.getLabel();
                } else {
                    labelData = null;
                }
                // Registering at local field 0 moves the observer to the current label LiveData,
                // or drops it when the view model is null, so onFieldChange(0, …) refers to this
                // LiveData.
                updateLiveDataRegistration(0, labelData);
                if (labelData != null) {
                    labelValue = (String) labelData.getValue();
                } else {
                    labelValue = null;
                }
            } else {
                labelValue = null;
            }
            if ((j & 22) != 0) {
                LiveData<?> progressData;
                if (item != null) {
                    progressData = item.getProgress();
                } else {
                    progressData = null;
                }
                // Starts true so that a missing view model, LiveData or value leaves progress at
                // 0; a LiveData holding 42 clears the flag and the seek bar gets 42, while a null
                // value gives 0.
                progressRemoteUnset = true;
                updateLiveDataRegistration(1, progressData);
                if (progressData != null) {
                    progressValue = (Integer) progressData.getValue();
                }
                if (progressValue != null) {
                    progressRemoteUnset = false;
                }
                if ((j & 22) != 0) {
                    j |= progressRemoteUnset ? 64 : 32;
                }
            } else {
                progressRemoteUnset = false;
            }
        } else {
            labelValue = null;
            progressRemoteUnset = false;
        }
        if ((j & 22) != 0 && !progressRemoteUnset) {
            // Unboxing cannot throw here, because the flag is false only when progressValue was
            // read as non-null.
            progress = progressValue;
        }
        // The listener never changes, so it is attached only on a full rebind.
        if ((j & 16) != 0) {
            ((AppCompatImageView) this.mRoot).setOnClickListener(this.clickListener);
        }
        if ((j & 22) != 0) {
            SeekBarBindingAdapter.setProgress((ISeekBar) this.mBackground, progress);
        }
        if ((j & 21) != 0) {
            // A null label is passed straight through to setText.
            TextViewBindingAdapter.setText((TextView) this.mPager, labelValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, including the fragment bit 8 that executeBindings
            // does not act on.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable id 11 is the StateViewModel and id 3 the fragment; any other id returns false
        // so the caller knows it was not taken.
        if (11 == variableId) {
            this.mList = (StateViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            notifyPropertyChanged(11);
            requestRebind();
        } else {
            if (3 != variableId) {
                return false;
            }
            this.mObject = (BackgroundBlurFragment) variable;
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            notifyPropertyChanged(3);
            requestRebind();
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                OneShotLiveData liveData = (OneShotLiveData) object;
                // Only fieldId 0, a change of the LiveData's value, marks it dirty; returning true
                // lets the base class schedule a rebind.
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
            case 1: {
                OneShotLiveData liveData = (OneShotLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
            default:
                return false;
        }
    }

    static {
        // R.id.tv gets slot 4 even though no binding expression uses it.
        includedViewIds.put(R.id.tv, 4);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone is enough, because every mask tested in executeBindings includes it.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }
}
