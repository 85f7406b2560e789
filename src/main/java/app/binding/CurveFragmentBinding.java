/*
 * Binds a text-curve editor panel from a PercentViewModel: a seek bar follows an integer progress
 * LiveData, a text view follows a percent string LiveData, and an image view works as a reset
 * button. setVariable and onFieldChange set dirty bits, and executeBindings takes and clears them,
 * then refreshes only the affected views. On a click, the button reads the selected sticker from
 * the fragment's editor view model. It flattens that sticker's curve and writes neutral values
 * back into the fragment's view model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.dialog.base.OneShotLiveData;
import callback.ClickListener;
import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.curve.TextCurveFragmentEditor;
import com.albevio.piceditor.photoeffect.view.ISeekBar;
import progress.PercentViewModel;
import app.sticker3.TextSticker;

public final class CurveFragmentBinding extends BaseFragmentBinding implements ClickListener.ClickHandler {

    /**
     * Click handler with source id 1; it calls onClick here, which ignores the id.
     */
    public final ClickListener mCallback36;

    /**
     * Bits: 0x1 progress LiveData, 0x2 percent LiveData, 0x4 view model, 0x8 fragment, 0x10
     * initial bind. The field stays -1 until the constructor sets 0x10.
     */
    public long dirtyFlags = -1;
    public static final SparseIntArray indexByIdMap = new SparseIntArray();

    static {
        indexByIdMap.put(R.id.ll, 4);
        indexByIdMap.put(R.id.llCurve, 5);
        indexByIdMap.put(R.id.tv, 6);
    }

    public CurveFragmentBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, indexByIdMap));
    }

    private CurveFragmentBinding(View view, Object[] object) {
        super(view,
                (LinearLayout) object[4],
                (AppCompatImageView) object[1],
                (ISeekBar) object[2],
                (TextView) object[6],
                (TextView) object[3]);
        LinearLayout llCurve = (LinearLayout) object[5];

        NestedScrollView nsvAuto = (NestedScrollView) object[0];
        nsvAuto.setTag(null);

        ((AppCompatImageView) quaternaryView).setTag(null);
        ((ISeekBar) secondaryView).setTag(null);
        ((TextView) tertiaryView).setTag(null);

        view.setTag(R.id.dataBinding, this);
        // Built before requestRebind, so it exists by the time the 0x10 pass attaches it to the
        // reset image.
        this.mCallback36 = new ClickListener(this, 1);
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        PercentViewModel percentViewModel = (PercentViewModel) viewModel;
        Integer progress = null;
        int prog = 0;
        String percentStr = null;
        // 0x17 is the union of the two masks below. 0x15 covers progress, view model and the
        // initial bit; 0x16 covers percent, view model and the initial bit.
        if((dirtyFlags & 0x17L) != 0L) {
           boolean progressNull = false;
           if((dirtyFlags & 0x15L) != 0L) {
               LiveData<Integer> progressLiveData;
               if(percentViewModel != null) {
                   progressLiveData = percentViewModel.getProgress();
               } else {
                   progressLiveData = null;
               }
               // Ties local field 0 to the current progress LiveData, replacing any earlier one,
               // so its changes return as onFieldChange id 0.
               updateLiveDataRegistration(0, progressLiveData);
               if(progressLiveData != null) {
                   progress = progressLiveData.getValue();
               }
               progressNull = progress == null;
           }
           // Example: a progress change sets 0x1; 0x1 & 0x15 is nonzero while 0x1 & 0x16 is zero,
           // so only the seek bar is rewritten. A null value gives 0.
           if((dirtyFlags & 0x15L) != 0L) {
               if(!progressNull) {
                   prog = progress;
               }
           }
            LiveData<String> percentLiveData;
           if((dirtyFlags & 0x16l) != 0L) {
               if(percentViewModel != null) {
                   percentLiveData = percentViewModel.getPercent();
               } else {
                   percentLiveData = null;
               }
               // Local field 1 tracks the percent string; with a null model or value, null is
               // passed to setText.
               updateLiveDataRegistration(1, percentLiveData);
               if(percentLiveData != null) {
                   percentStr = percentLiveData.getValue();
               }
           }
        }
        // The listener depends on neither model, so it is attached only when the initial bit is
        // set by the constructor or invalidateAll.
        if((dirtyFlags & 0x10L) != 0L) {
            ((AppCompatImageView) quaternaryView).setOnClickListener(mCallback36);
        }
        if((dirtyFlags & 0x15L) != 0L) {
            SeekBarBindingAdapter.setProgress((ISeekBar) secondaryView, prog);
        }
        if((dirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setText((TextView) tertiaryView, percentStr);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int i) {
        switch(localFieldId) {
            case 0: {
                return onChangeViewModelProgress((OneShotLiveData) object, i);
            }
            case 1: {
                return onChangeViewModelPercent((OneShotLiveData) object, i);
            }
        }
        return false;
    }

    /**
     * A whole-value change (id 0) of the progress LiveData marks 0x1 and returns true so a rebind
     * is scheduled; other ids return false.
     */
    private boolean onChangeViewModelProgress(OneShotLiveData liveData, int i) {
        if(i == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPercent(OneShotLiveData liveData, int i) {
        if(i == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 11 stores the view model and sets 0x4, which lies in both masks, so both LiveData are
     * re-registered and re-read. Id 3 stores the fragment that onClick reads and sets 0x8. Other
     * ids return false.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object object) {
        if(11 == variableId) {
            viewModel = (PercentViewModel) object;
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(11);
            requestRebind();
        } else if(3 == variableId) {
            fragment = (TextCurveFragmentEditor) object;
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(3);
            requestRebind();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void onClick(int sourceId, View view) {

        TextCurveFragmentEditor textCurveFragmentEditor = (TextCurveFragmentEditor) fragment;
        // Without a fragment the click does nothing.
        boolean hasFragment = textCurveFragmentEditor != null ? true : false;

        if(hasFragment) {
            Object data = textCurveFragmentEditor.getEditorViewModel().selectedItem.getValue();

            TextSticker textSticker = null;
            // Only a TextSticker selection is reset; any other selection, or none, is ignored.
            if(data instanceof TextSticker) {
                textSticker = (TextSticker) data;
            }

            // Reset the curve of the selected text sticker
            if(textSticker != null) {
                // The sticker's state changes first, then its paints and layout are rebuilt from
                // that state.
                textSticker.state.setCurve(0.0f);
                textSticker.getPaintHelper().applyPaints();
                textSticker.updateLayout(true);
                // The label is set to "0" directly, while progress 50 goes through postValue,
                // which delivers it on the main thread later.
                textCurveFragmentEditor.getViewModel().setPercent("0");

                PercentViewModel pvm = (PercentViewModel) textCurveFragmentEditor.getViewModel();
                pvm.getProgress().postValue(50);
                textCurveFragmentEditor.getEditorViewModel().notifyStickerChanged();
                textCurveFragmentEditor.resetEditor();
            }
        }
    }

    /**
     * Keeps only 0x10, which both masks and the listener check contain, and schedules a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
