/*
 * Binds an adjustment panel in which a seek bar and two texts follow two LiveData values of a
 * StatusViewModel, and the icon resets the selected effect to its default. executeBindings
 * registers the title and count LiveData under local ids 0 and 1. Their later changes come back
 * through onFieldChange, set bit 0x1 or 0x2 and trigger another pass. Bit 0x4 is the view model,
 * 0x8 the fragment and 0x10 the full pass. The icon listener is attached only on the full pass,
 * and the fragment is read when the click happens.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.adjust.progress.ProgressFragment;
import com.albevio.piceditor.photoeffect.view.ISeekBar;

import adjust.AdjustFilterViewModel;
import app.dialog.base.OneShotLiveData;
import app.model.Effect;
import callback.ClickListener;
import state.StatusViewModel;

public final class ProgressBinding2 extends ProgressPanelBinding implements ClickListener.ClickHandler {

    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1L;

    public final ClickListener clickListener;
    
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the guideline needs an id mapping, to slot 5; the other five views arrive in slots
        // 0 to 4.
        sViewsWithIds.put(R.id.guideline, 5);
    }

    public ProgressBinding2(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, sViewsWithIds));
    }

    private ProgressBinding2(View view, Object[] bindings) {
        // Slot 2 is the icon, slot 3 the seek bar, slots 4 and 1 the two texts, and slot 0 the
        // root layout.
        super(view, (AppCompatImageView) bindings[2], (ISeekBar) bindings[3], (TextView) bindings[4], (TextView) bindings[1]);
        final Guideline guideline = (Guideline) bindings[5];
        iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        seekBar.setTag(null);
        valueText.setTag(null);
        labelText.setTag(null);
        view.setTag(R.id.dataBinding, this);

        clickListener = new ClickListener(this, 1);
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChange0((OneShotLiveData) object, fieldId);
            case 1:
                return onChange1((OneShotLiveData) object, fieldId);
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

    private boolean onChange1(OneShotLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlag;
        synchronized (this) {
            dirtyFlag = dirtyFlags;
            dirtyFlags = 0;
        }

        final StatusViewModel viewModel = this.viewModel;
        String title = null;
        int progress = 0;
        Integer count = null;
        String valueOf = null;
        // Mask 0x17 covers every bit except the fragment's 0x8, so a fragment change alone reads
        // no LiveData.
        if ((dirtyFlag & 0x17L) != 0) {
            if ((dirtyFlag & 0x15L) != 0) {

                // A new view model re-registers slot 0, which moves the listener from the old
                // title LiveData to the new one; a null view model registers null and leaves the
                // title null.
                LiveData<String> s = viewModel != null ? viewModel.getTitle() : null;
                updateLiveDataRegistration(0, s);

                if (s != null) {
                    title = s.getValue();
                }
            }
            if ((dirtyFlag & 0x16L) != 0) {

                LiveData<Integer> s = viewModel != null ? viewModel.getCount() : null;
                updateLiveDataRegistration(1, s);

                if (s != null) {
                    count = s.getValue();
                }

                // safeUnbox turns a missing count into 0. Example: a count of 35 puts the seek bar
                // at 35 and labelText at "35", while a null count gives 0 and "0".
                progress = safeUnbox(count);
                valueOf = String.valueOf(progress);
            }
        }
        if ((dirtyFlag & 0x10L) != 0) {
            iconView.setOnClickListener(clickListener);
        }
        if ((dirtyFlag & 0x16L) != 0) {
            SeekBarBindingAdapter.setProgress(seekBar, progress);
            TextViewBindingAdapter.setText(labelText, valueOf);
        }
        if ((dirtyFlag & 0x15L) != 0) {
            TextViewBindingAdapter.setText(valueText, title);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            this.viewModel = (StatusViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(11);
            requestRebind();
        }
        else if (3 == variableId) {
            // The fragment's bit 0x8 is in no mask, so setting the fragment only schedules a pass
            // that changes no view; onClick reads the field directly.
            progressFragment = (ProgressFragment) variable;
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(3);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public final void onClick(int position, View view) {

        final ProgressFragment fragment = progressFragment;
        final boolean hasProgressFragment = fragment != null;

        if (hasProgressFragment) {
            // Without a selected filter, or with a filter that has no effect, the click does
            // nothing.
            final AdjustFilterViewModel.SelectedFilter filter = fragment.getEditorViewModel().getSelectedFilter().getValue();
            Effect.AdjustEffect effect = null;
            if (filter != null) {
                effect = filter.getFilter();
            }
            // Resets the selected effect and its shown value
            if (effect != null) {
                // The reset value is the default of the effect's type; it is posted as an
                // EffectReset event and also written to the count LiveData of the fragment's view
                // model.
                final int type = effect.type.getDefaultValue();
                final AdjustFilterViewModel editorViewModel = fragment.getEditorViewModel();
                final AdjustFilterViewModel.AdjustFilterEvent.EffectReset reset = new AdjustFilterViewModel.AdjustFilterEvent.EffectReset(type);
                editorViewModel.getEvents().setValueIfNotNull(reset);
                final OneShotLiveData data0 = ((StatusViewModel) fragment.getViewModel()).getCount();
                // When that count LiveData is the one registered under id 1, this write sets bit
                // 0x2, and the next pass moves the seek bar and label to the default.
                data0.setValue(type);
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
