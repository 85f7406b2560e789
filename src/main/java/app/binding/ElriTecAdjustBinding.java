/*
 * Binds the adjust panel's views to an EditorState and an ElriTecAdjustFragment. setVariable
 * stores either object and sets a dirty bit, and LiveData change callbacks set further bits.
 * executeBindings clears the bits under the lock, writes the label LiveData into the title text,
 * and writes the counter LiveData into both the seek bar and its number text. Three image buttons
 * share one ClickHandler; onClick reads the bound fragment at click time and either sends an
 * adjust event to the editor view model or asks the fragment to reset. Views change only inside
 * executeBindings after requestRebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.dialog.base.OneShotLiveData;
import app.gallevan.EditorViewModel;
import app.gallevan.ElriTecEffect;
import app.state.EditorState;

import callback.ClickListener;

import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background.adjust.ElriTecAdjustFragment;
import com.albevio.piceditor.photoeffect.view.ISeekBar;

import util.MathUtil;
public final class ElriTecAdjustBinding extends StickerBaseBinding implements ClickListener.ClickHandler {
    /**
     * Maps view ids to slots in the array mapBindings fills; only the line view is looked up by
     * id, into slot 7.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Dirty bits: 1 label LiveData changed, 2 counter LiveData changed, 4 EditorState set, 8
     * fragment set, 16 everything. Read and written only inside synchronized blocks.
     */
    public long dirtyFlags = -1L;
    public final TextView titleText;
    public final ClickListener radiusCallback;
    public final ClickListener adjustCallback;
    public final ClickListener resetCallback;

    public ElriTecAdjustBinding(@NonNull View _root) {
        // Collects the layout's 8 views into an array, which the private constructor then hands to
        // the superclass.
        this(_root, ViewDataBinding.mapBindings(null, _root, 8, null, sViewsWithIds));
    }

    private ElriTecAdjustBinding(View _root, Object[] _views) {
        // Slots 5, 4 and 1 are the three image buttons, 7 the line, 2 the seek bar and 3 the
        // counter text; slot 0 is the root layout and 6 the title.
        super(_root, ((AppCompatImageView) _views[5]), ((AppCompatImageView) _views[4]), ((AppCompatImageView) _views[1]),
                ((View) _views[7]), ((ISeekBar) _views[2]), ((TextView) _views[3]));
        ((AppCompatImageView) this.buttonRemove).setTag(null);
        ((AppCompatImageView) this.thirdImage).setTag(null);
        ((AppCompatImageView) this.secondImage).setTag(null);
        ((ConstraintLayout) _views[0]).setTag(null);
        this.titleText = (TextView) _views[6];
        this.titleText.setTag(null);
        ((ISeekBar) firstImage).setTag(null);
        ((TextView) this.fourthView).setTag(null);
        // Registers this binding on the root view under the dataBinding id so it can be found from
        // the view later.
        _root.setTag(R.id.dataBinding, this);
        // These ids must match the onClick cases: buttonRemove gets 3 (radius), thirdImage gets 2
        // (reset) and secondImage gets 1 (effect value).
        this.radiusCallback = new ClickListener(this, 3);
        this.adjustCallback = new ClickListener(this, 1);
        this.resetCallback = new ClickListener(this, 2);

        synchronized(this) {
            // Bit 16 makes the first executeBindings set every view, including the click listeners
            // that are only attached on that bit.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean result = true;
        // Variable id 11 is the EditorState; bit 4 makes both LiveData sources be looked up again
        // on the next rebind.
        if (11 == variableId) {
            this.firstBoundObject = (EditorState) value;
            synchronized(this) {
                this.dirtyFlags |= 4L;
            }
            notifyPropertyChanged(11);
            requestRebind();
        } else if (3 == variableId) {
            this.secondBoundObject = (ElriTecAdjustFragment) value;
            synchronized(this) {
                this.dirtyFlags |= 8L;
            }
            notifyPropertyChanged(3);
            requestRebind();
        } else {
            // Any other id is not a variable of this layout; returning false tells the caller it
            // was ignored.
            result = false;
        }
        return result;
    }

    private boolean onFieldChangeUnsafe(int fieldId, @Nullable OneShotLiveData sender) {
        boolean result = false;
        // Only fieldId 0, the whole-value change a LiveData registration reports, sets the label
        // bit 1.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                result = true;
            }
        }
        return result;
    }

    private boolean onLabelChangeUnsafe(@Nullable OneShotLiveData sender, int fieldId) {
        boolean result = false;
        // Called for local field 1, the counter registration, so it sets bit 2.
        if (fieldId == 0)  {
            synchronized(this) {
                this.dirtyFlags |= 2L;
                result = true;
            }
        }
        return result;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local field 0 is the label LiveData and 1 the counter LiveData, matching the indexes
        // passed to updateLiveDataRegistration.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            } else {
                return onLabelChangeUnsafe((OneShotLiveData) object, fieldId);
            }
        } else {
            return onFieldChangeUnsafe(fieldId, (OneShotLiveData) object);
        }
    }

    @Override
    public final void executeBindings() {
        long bits;
        // Takes and clears the bits in one locked step, so a change arriving during the rebind
        // sets fresh bits for the next pass.
        synchronized (this) {
            bits = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        EditorState boundView = (EditorState) this.firstBoundObject;
        int count = 0;
        Integer counterData = null;
        String labelData = null;
        String countString = null;

        // 23 is 16|4|2|1, any reason to reread either LiveData. 21 (16|4|1) covers the label and
        // 22 (16|4|2) the counter, so a counter change alone leaves the title untouched.
        if((bits & 23L) != 0L) {
            if((bits & 21L) != 0L) {
                LiveData label;
                if(boundView != null) {
                    label = boundView.getLabelState();
                } else {
                    label = null;
                }
                // Registering the current LiveData moves the observer to it; passing null drops
                // the old observation when no EditorState is bound.
                updateLiveDataRegistration(0, label);
                if(label != null) {
                    labelData = (String) label.getValue();
                }
            }
            if((bits & 22L) != 0L) {
                LiveData counter;
                if(boundView != null) {
                    counter = boundView.getCounterState();
                } else {
                    counter = null;
                }
                updateLiveDataRegistration(1, counter);
                // safeUnbox turns a null value or a missing LiveData into 0. A counter of 12 gives
                // progress 12 and the text "12".
                count = ViewDataBinding.safeUnbox(counter != null ? (Integer) counter.getValue() : counterData);
                countString = String.valueOf(count);
            }
        }

        // The click listeners depend on nothing bound, so they are attached only on a full
        // invalidate.
        if((bits & 16L) != 0L) {
            ((AppCompatImageView) this.buttonRemove).setOnClickListener(this.radiusCallback);
            ((AppCompatImageView) this.thirdImage).setOnClickListener(this.resetCallback);
            ((AppCompatImageView) this.secondImage).setOnClickListener(this.adjustCallback);
        }

        if((bits & 21L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, labelData);
        }
        if((bits & 22L) != 0L) {
            SeekBarBindingAdapter.setProgress((ISeekBar) firstImage, count);
            TextViewBindingAdapter.setText((TextView) this.fourthView, countString);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void onClick(int code, @Nullable View sender) {
        float fCounterData;
        switch (code) {
            case 3: {
                ElriTecAdjustFragment fragment = (ElriTecAdjustFragment) this.secondBoundObject;
                // Each button does nothing until the fragment variable has been set.
                if(fragment == null) {
                    return;
                }

                EditorViewModel viewModel = fragment.getEditorViewModel();
                // Reads the radius straight from the fragment's seek bar, not from the counter
                // LiveData, and sends it in an UpdateAndFinish event.
                int radiusCounter = ((ISeekBar) fragment.findCachedView(R.id.skAdjustRadius)).getProgress();
                EditorViewModel.Event.UpdateAndFinish action = new EditorViewModel.Event.UpdateAndFinish(radiusCounter);
                viewModel.getAdjustEvents().setValue(action);
                break;
            }
            case 2: {
                ElriTecAdjustFragment fragment = (ElriTecAdjustFragment) this.secondBoundObject;
                if(fragment == null) {
                    return;
                }

                fragment.handleResetClick();
                break;
            }
            case 1: {
                ElriTecAdjustFragment fragment = (ElriTecAdjustFragment) this.secondBoundObject;
                if(fragment == null) {
                    return;
                }

                // The value depends on the effect kind: a blur uses 12 with bounds 1 and 25, and a
                // filter uses 40 with bounds 1 and 100. Any other effect returns and changes
                // nothing.
                ElriTecEffect.Photo.Overlay effect = fragment.getCurrentEffect();
                if (effect instanceof ElriTecEffect.Photo.Overlay.Blur) {
                    fCounterData = MathUtil.clamp(12.0F, 1.0F, 25.0F);
                } else if (effect instanceof ElriTecEffect.Photo.Overlay.Filter) {
                    fCounterData = MathUtil.clamp(40.0F, 1.0F, 100.0F);
                } else {
                    return;
                }

                EditorViewModel viewModel = fragment.getEditorViewModel();
                // The clamped float is truncated to an int, and that int is used for both the
                // event and the counter.
                int fCount = (int) fCounterData;
                EditorViewModel.Event.Update action = new EditorViewModel.Event.Update(fCount);
                // After the event, the same value is posted to the counter LiveData; once
                // delivered, it updates the seek bar and count text through registration 1.
                viewModel.getAdjustEvents().setValue(action);
                ((EditorState) fragment.getViewModel()).getCounterState().postValue(fCount);
                break;
            }
            default:
                break;
        }
    }

    static {
        sViewsWithIds.put(R.id.line, 7);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 16 instead of OR-ing it drops the finer bits, which is enough because 16
            // lies inside every mask executeBindings tests.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }
}
