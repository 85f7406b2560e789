/*
 * Binds the opacity panel, which has a reset button, an opacity seek bar and a text label, all fed
 * from a StateViewModel held in mExtra. executeBindings registers the view model's countState and
 * nameState LiveData as local fields 1 and 0, then copies their values into the seek bar progress
 * and the label. onFieldChange marks bits 2 and 1 when those values change. A click on the button
 * runs OpacityFragment logic that resets both states to the seek bar maximum. The bits are 1
 * nameState, 2 countState, 4 view model set, 8 fragment set and 16 everything.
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
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.opacity.OpacityFragment;
import com.albevio.piceditor.photoeffect.view.ISeekBar;

import app.dialog.base.OneShotLiveData;
import app.vm.StateViewModel;
import callback.ClickListener;

public final class OpacityBinding extends ViewBindingBase implements ClickListener.ClickHandler {

    public static final SparseIntArray sViewsWithIds;
    public final ClickListener mCallback;
    public long dirtyFlags;

    static {
        // Only the view with id tv (slot 4) is found by id. Slots 0 to 3 use binding tags.
        final SparseIntArray sViewsWithIds2 = new SparseIntArray();
        (sViewsWithIds = sViewsWithIds2).put(R.id.tv, 4);
    }

    public OpacityBinding(final View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, sViewsWithIds));
    }

    // Receives the views found by a single pass over the layout.
    private OpacityBinding(final View view, final Object[] viewsRaw) {
        // Two local fields cover the two LiveData registrations. The slot 1 button becomes mRoot,
        // the slot 2 seek bar mHeader, the slot 4 text mContent and the slot 3 label mFooter.
        super(view, 2, (AppCompatImageView) viewsRaw[1], (ISeekBar) viewsRaw[2], (TextView) viewsRaw[4], (TextView) viewsRaw[3]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) viewsRaw[0]).setTag((Object) null);
        ((AppCompatImageView) this.mRoot).setTag((Object) null);
        ((ISeekBar) this.mHeader).setTag((Object) null);
        ((TextView) this.mFooter).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        this.mCallback = new ClickListener(this, 1);
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        String s = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final StateViewModel mExtra = (StateViewModel) this.mExtra;
        // 0x17 covers every bit that can change a LiveData-backed value (1, 2, 4 and 16). The
        // fragment bit 8 is left out because the fragment only matters at click time.
        final long n2 = dirtyFlags & 0x17L;
        boolean b2 = false;
        int intValue = 0;
        final Integer n3 = null;
        if (n2 != 0x0L) {
            // Mask 0x15 (name changed, view model set, or everything) refreshes the label text.
            // Mask 0x16 does the same for the progress.
            final long n4 = dirtyFlags & 0x15L;
            if (n4 != 0x0L) {
                LiveData nameState;
                if (mExtra != null) {
                    nameState = mExtra.nameState;
                } else {
                    nameState = null;
                }
                this.updateLiveDataRegistration(0, nameState);
                if (nameState != null) {
                    s = (String) nameState.getValue();
                }
            }
            final long n5 = dirtyFlags & 0x16L;
            if (n5 != 0x0L) {
                LiveData countState;
                if (mExtra != null) {
                    countState = mExtra.countState;
                } else {
                    countState = null;
                }
                this.updateLiveDataRegistration(1, countState);
                Integer n6 = n3;
                if (countState != null) {
                    n6 = (Integer) countState.getValue();
                }
                // A missing count falls back to 255, whether it comes from a null view model, a
                // null LiveData or a null value. For example, a count of 128 gives progress 128,
                // and no count gives 255.
                b2 = (n6 == null);
                if (n5 != 0x0L) {
                    long n7;
                    if (b2) {
                        n7 = 64L;
                    } else {
                        n7 = 32L;
                    }
                    dirtyFlags |= n7;
                }
                if (!b2) {
                    intValue = n6;
                } else {
                    intValue = 255;
                }
            }
        }
        // The reset button listener is set only on a full pass.
        if ((dirtyFlags & 0x10L) != 0x0L) {
            ((AppCompatImageView) this.mRoot).setOnClickListener(this.mCallback);
        }
        if ((dirtyFlags & 0x16L) != 0x0L) {
            SeekBarBindingAdapter.setProgress((ISeekBar) this.mHeader, intValue);
        }
        if ((dirtyFlags & 0x15L) != 0x0L) {
            TextViewBindingAdapter.setText((TextView) this.mFooter, s);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(final int n, final View view) {
        final OpacityFragment mObject = (OpacityFragment) this.mObject;
        // With no fragment bound, a click is ignored.
        if ((mObject != null ? true : false)) {
            // For example, a seek bar maximum of 255 posts 255 to countState and the string "255"
            // to nameState, so the label and progress agree once the posts are delivered.
            final StateViewModel viewModel = mObject.getViewModel();
            final int max = ((ISeekBar) mObject.findViewCached(R.id.skOpacity)).getMax();
            viewModel.countState.postValue(max);
            viewModel.nameState.postValue(String.valueOf(max));
            // The posted states reach the seek bar only on a later pass, so the maximum is applied
            // directly before the editor is reset.
            mObject.applyOpacity(max);
            mObject.resetEditor();
        }
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean b = false;
        // Local field 1 is countState and 0 is nameState, matching the ids passed to
        // updateLiveDataRegistration. Only field id 0, the whole value, raises the matching bit.
        switch (n) {
            default: {
                return false;
            }
            case 1: {
                final OneShotLiveData countState = (OneShotLiveData) o;
                if (n2 == 0) {
                    b = true;
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                    }
                }
                return b;
            }
            case 0: {
                final OneShotLiveData nameState = (OneShotLiveData) o;
                if (n2 == 0) {
                    b = true;
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                    }
                }
                return b;
            }
        }
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        boolean b = true;
        // Setting the view model raises bit 4, which makes the next pass re-register both LiveData
        // fields from the new model.
        if (11 == n) {
            this.mExtra = (StateViewModel) o;
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            this.notifyPropertyChanged(11);
            this.requestRebind();
        } else if (3 == n) {
            // The fragment raises bit 8, which no binding mask in executeBindings reads. onClick
            // reads mObject directly.
            this.mObject = (OpacityFragment) o;
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            this.notifyPropertyChanged(3);
            this.requestRebind();
        } else {
            b = false;
        }
        return b;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }
}
