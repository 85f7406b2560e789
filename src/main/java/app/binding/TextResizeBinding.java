/*
 * Binds five seek bars of a text resize panel to seven Integer LiveData values of a CollageSlots
 * view model; two of the values set maximums and five set progress. executeBindings registers each
 * LiveData under local ids 0 to 6, and their changes come back through onFieldChange as bits 0x1
 * to 0x40. Bit 0x80 is the view model and 0x200 the full pass. Each mask is one LiveData bit plus
 * 0x80 and 0x200, so a value is re-read, and its seek bar updated, only when it changes, when the
 * view model is replaced, or on the full pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.lifecycle.LiveData;

import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.resize.TextResizeFragmentEditor;
import com.albevio.piceditor.photoeffect.view.ISeekBar;

import app.dialog.base.OneShotLiveData;
import collage.state.CollageSlots;

public final class TextResizeBinding extends SeekBarPanelBinding {

    /**
     * Maps the five text views and the guideline to slots 6 to 11; slots 1 to 5 hold the seek bars
     * and slot 0 the root scroll view.
     */
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvWidth, 6);
        sViewsWithIds.put(R.id.tvHeight, 7);
        sViewsWithIds.put(R.id.tvSize, 8);
        sViewsWithIds.put(R.id.tvLineSpacing, 9);
        sViewsWithIds.put(R.id.tvLetterSpacing, 10);
        sViewsWithIds.put(R.id.guideline, 11);
    }

    public TextResizeBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 12, null, sViewsWithIds));
    }

    private TextResizeBinding(View view, Object[] bindings) {
        super(view, (ISeekBar) bindings[1], (ISeekBar) bindings[2], (ISeekBar) bindings[5], (ISeekBar) bindings[4], (ISeekBar) bindings[3]);
        final Guideline guideline = (Guideline) bindings[11];
        final TextView tvHeight = (TextView) bindings[7];
        final TextView tvLetterSpacing = (TextView) bindings[10];
        final TextView tvLineSpacing = (TextView) bindings[9];
        final TextView tvSize = (TextView) bindings[8];
        final TextView tvWidth = (TextView) bindings[6];
        ((NestedScrollView) bindings[0]).setTag(null);
        fifthSeekBar.setTag(null);
        thirdSeekBar.setTag(null);
        fourthSeekBar.setTag(null);
        firstSeekBar.setTag(null);
        secondSeekBar.setTag(null);
        view.setTag(R.id.dataBinding, this);

        // Marks every binding as dirty
        synchronized (this) {
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlag;
        synchronized (this) {
            dirtyFlag = dirtyFlags;
            dirtyFlags = 0;
        }

        // The view model is read once into a local, so all seven reads in this pass use the same
        // instance.
        final CollageSlots viewModel = this.viewModel;
        boolean slot5IsNull;
        Integer slot5Val;
        int maxSlot3;
        int maxSlot7;
        boolean slot6IsNull;
        Integer slot6Val;
        int slot1;
        int slot2;
        int slot4;
        // 0x2FF covers every bit that is ever set, so when none is set every local keeps its zero
        // or null default and no view is touched.
        if ((dirtyFlag & 0x2FFL) != 0) {
            if ((dirtyFlag & 0x281L) != 0) {

                // Slot 5 is read as a nullable Integer rather than unboxed, so a missing value can
                // be told apart below before it becomes progress 0.
                LiveData<Integer> s = viewModel != null ? viewModel.getSlot5() : null;
                // Registering local id 0 replaces any earlier listener on that id; with a null
                // view model it registers null, so later changes of the old value no longer
                // arrive.
                updateLiveDataRegistration(0, s);

                slot5Val = s != null ? s.getValue() : null;

                slot5IsNull = (slot5Val == null);
                // Records whether the value was missing
                if ((dirtyFlag & 0x281L) != 0) {
                    if (slot5IsNull) {
                        dirtyFlag |= 0x800L;
                    } else {
                        dirtyFlag |= 0x400L;
                    }
                }
            } else {
                slot5Val = null;
                slot5IsNull = false;
            }
            if ((dirtyFlag & 0x282L) != 0) {

                LiveData<Integer> s = viewModel != null ? viewModel.getSlot3() : null;
                updateLiveDataRegistration(1, s);

                // safeUnbox maps a null value or a missing view model to 0, in which case the
                // third bar's maximum becomes 0.
                maxSlot3 = safeUnbox(s != null ? s.getValue() : null);
            } else {
                maxSlot3 = 0;
            }
            if ((dirtyFlag & 0x284L) != 0) {

                LiveData<Integer> s = viewModel != null ? viewModel.getSlot7() : null;
                updateLiveDataRegistration(2, s);

                maxSlot7 = safeUnbox(s != null ? s.getValue() : null);
            } else {
                maxSlot7 = 0;
            }
            if ((dirtyFlag & 0x288L) != 0) {

                LiveData<Integer> s = viewModel != null ? viewModel.getSlot6() : null;
                updateLiveDataRegistration(3, s);

                slot6Val = s != null ? s.getValue() : null;

                slot6IsNull = (slot6Val == null);
                // Slot 6 gets the same treatment as slot 5, with bits 0x2000 and 0x1000 going into
                // the local copy.
                if ((dirtyFlag & 0x288L) != 0) {
                    if (slot6IsNull) {
                        dirtyFlag |= 0x2000L;
                    } else {
                        dirtyFlag |= 0x1000L;
                    }
                }
            } else {
                slot6Val = null;
                slot6IsNull = false;
            }
            if ((dirtyFlag & 0x290L) != 0) {

                LiveData<Integer> s = viewModel != null ? viewModel.getSlot1() : null;
                updateLiveDataRegistration(4, s);

                slot1 = safeUnbox(s != null ? s.getValue() : null);
            } else {
                slot1 = 0;
            }
            if ((dirtyFlag & 0x2A0L) != 0) {

                LiveData<Integer> s = viewModel != null ? viewModel.getSlot2() : null;
                updateLiveDataRegistration(5, s);

                slot2 = safeUnbox(s != null ? s.getValue() : null);
            } else {
                slot2 = 0;
            }
            if ((dirtyFlag & 0x2C0L) != 0) {

                LiveData<Integer> s = viewModel != null ? viewModel.getSlot4() : null;
                updateLiveDataRegistration(6, s);

                slot4 = safeUnbox(s != null ? s.getValue() : null);
            } else {
                slot4 = 0;
            }
        } else {
            slot5IsNull = false;
            slot5Val = null;
            maxSlot3 = 0;
            maxSlot7 = 0;
            slot6IsNull = false;
            slot6Val = null;
            slot1 = 0;
            slot2 = 0;
            slot4 = 0;
        }
        // Example: slot 5 holding 42 gives the first bar progress 42, while null gives 0. The null
        // test comes before intValue, so no null is unboxed.
        int slot5Progress = (dirtyFlag & 0x281L) != 0 && !slot5IsNull ? slot5Val.intValue() : 0;
        int slot6Progress = (dirtyFlag & 0x288L) != 0 ? (slot6IsNull ? 0 : slot6Val.intValue()) : 0;
        // Each maximum is set before the progress of the same bar, because a ProgressBar clamps
        // progress to its current maximum; the other order would cut a value of 80 down to an old
        // maximum of 50.
        if ((dirtyFlag & 0x290L) != 0) {
            // Slot 1 sets the fifth bar's maximum and slot 2 its progress; slots 3 and 4 do the
            // same for the third bar.
            fifthSeekBar.setMax(slot1);
        }
        if ((dirtyFlag & 0x2A0L) != 0) {
            SeekBarBindingAdapter.setProgress(fifthSeekBar, slot2);
        }
        if ((dirtyFlag & 0x282L) != 0) {
            thirdSeekBar.setMax(maxSlot3);
        }
        if ((dirtyFlag & 0x2C0L) != 0) {
            SeekBarBindingAdapter.setProgress(thirdSeekBar, slot4);
        }
        // Slots 6, 5 and 7 only set progress on the fourth, first and second bars, whose maximums
        // are not bound here.
        if ((dirtyFlag & 0x288L) != 0) {
            SeekBarBindingAdapter.setProgress(fourthSeekBar, slot6Progress);
        }
        if ((dirtyFlag & 0x281L) != 0) {
            SeekBarBindingAdapter.setProgress(firstSeekBar, slot5Progress);
        }
        if ((dirtyFlag & 0x284L) != 0) {
            SeekBarBindingAdapter.setProgress(secondSeekBar, maxSlot7);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Replacing the view model sets 0x80, which is in every mask, so all seven values are
        // re-read and re-registered against the new view model.
        if (11 == variableId) {
            this.viewModel = (CollageSlots) variable;
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(11);
            requestRebind();
            return true;
        } else if (3 == variableId) {
            // Id 3 is accepted without being stored or causing a rebind.
            final TextResizeFragmentEditor panel = (TextResizeFragmentEditor) variable;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 6 follow the registration order in executeBindings: 0 is slot 5, 1 slot
        // 3, 2 slot 7, 3 slot 6, 4 slot 1, 5 slot 2 and 6 slot 4.
        switch (localFieldId) {
            case 0:
                return onChange0((OneShotLiveData) object, fieldId);
            case 1:
                return onChange1((OneShotLiveData) object, fieldId);
            case 2:
                return onChange2((OneShotLiveData) object, fieldId);
            case 3:
                return onChange3((OneShotLiveData) object, fieldId);
            case 4:
                return onChange4((OneShotLiveData) object, fieldId);
            case 5:
                return onChange5((OneShotLiveData) object, fieldId);
            case 6:
                return onChange6((OneShotLiveData) object, fieldId);
        }
        return false;
    }

    // Field id 0 stands for a change of the whole value
    private boolean onChange0(OneShotLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each onChange method differs only in the bit it sets, which must match the mask that reads
     * the same LiveData in executeBindings.
     */
    private boolean onChange1(OneShotLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChange2(OneShotLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChange3(OneShotLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChange4(OneShotLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChange5(OneShotLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChange6(OneShotLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 alone is enough for a full pass, since it is part of every mask.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }
}
