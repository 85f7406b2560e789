/*
 * Binds a text-template style panel from a TextTemplateStyleViewModel: a loading indicator follows
 * a Boolean LiveData, a seek bar follows a selected-position LiveData, and a card works as a
 * button. setVariable and LiveData changes set dirty bits; executeBindings takes and clears them,
 * then updates only the affected views. A click reads the editor's selected item. When that item
 * is a sticker carrying a template string, the click opens an ExpandItemsDialog for the template,
 * with a listener built around the fragment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.base.OneShotLiveData;
import callback.ClickListener;
import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.ui.editor.feature.template.style.TextTemplateStyleFragment;
import com.albevio.piceditor.photoeffect.view.ISeekBar;
import com.albevio.piceditor.photoeffect.view.ProgressView;
import common.BindingAdapters;
import app.collage.sizepicker.ExpandItemsDialog;
import app.sticker4.StickerItem;
import app.model.data.TemplateText;
import app.ui.texttemplate.TemplateSelectionListener;
import app.ui.texttemplate.TextTemplateStyleViewModel;
import app.model2.LayerStyle.TextTemplateStyle;

public final class TemplateStyleBinding extends SeekBarBaseBinding implements ClickListener.ClickHandler {

    /**
     * Click handler with source id 1, attached to the card on the initial pass; onClick here
     * ignores the id.
     */
    public final ClickListener mCallback;

    public final CardView cardView;
    public final ProgressView progressView;
    /**
     * Bits: 0x1 loading LiveData, 0x2 selected position LiveData, 0x4 view model, 0x8 fragment,
     * 0x10 initial bind. The field stays -1 until the constructor sets 0x10.
     */
    public long dirtyFlags = -1;

    /**
     * Views found by id take slots 4 to 7; slots 0 to 3 are the root, the seek bar, the card and
     * the progress view, which the constructor reads.
     */
    public static final SparseIntArray indexByIdMap = new SparseIntArray();
    static {
        indexByIdMap.put(R.id.swInvert, 4);
        indexByIdMap.put(R.id.tvLineSpacing, 5);
        indexByIdMap.put(R.id.buttonExpand, 6);
        indexByIdMap.put(R.id.recyclerViewType, 7);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TextTemplateStyleViewModel textTemplateStyleViewModel = (TextTemplateStyleViewModel) boundItem;
        Boolean isLoading = null;
        int value_progress = 0;

        // 0x17 joins the loading mask 0x15 and the position mask 0x16; both contain the view model
        // bit and the initial bit.
        if((dirtyFlags & 0x17L) != 0L) {
            if((dirtyFlags & 0x15L) != 0L) {
                LiveData<Boolean> isLoadingLiveData;
                if(textTemplateStyleViewModel != null) {
                    isLoadingLiveData = textTemplateStyleViewModel.isLoading;
                } else {
                    isLoadingLiveData = null;
                }
                // Local field 0 follows the current loading LiveData. With no model, isLoading
                // stays null and bindVisibility receives null as is.
                updateLiveDataRegistration(0, isLoadingLiveData);
                if(isLoadingLiveData != null) {
                    isLoading = isLoadingLiveData.getValue();
                }
            }
            if((dirtyFlags & 0x16L) != 0L) {
                LiveData<Integer> value_progress_liveData;
                if(textTemplateStyleViewModel != null) {
                    value_progress_liveData = textTemplateStyleViewModel.selectedPosition;
                } else {
                    value_progress_liveData = null;
                }
                updateLiveDataRegistration(1, value_progress_liveData);
                Integer value_progressLiveData = null;
                if(value_progress_liveData != null) {
                    value_progressLiveData = value_progress_liveData.getValue();
                }
                // safeUnbox maps a missing position to 0. Example: a position change sets 0x2; 0x2
                // & 0x16 is nonzero while 0x2 & 0x15 is zero, so only the seek bar moves.
                value_progress = ViewDataBinding.safeUnbox(value_progressLiveData);
            }
        }
        // The listener depends on neither model, so it is attached only when the initial bit is
        // set.
        if((dirtyFlags & 0x10L) != 0L) {
            cardView.setOnClickListener(this.mCallback);
        }
        if((dirtyFlags & 0x15L) != 0L) {
            BindingAdapters.bindVisibility(progressView, isLoading);
        }
        if((dirtyFlags & 0x16L) != 0L) {
            SeekBarBindingAdapter.setProgress(seekBar, value_progress);
        }
    }

    public TemplateStyleBinding(@NonNull View view) {
        // Collects 8 views, using the id map for slots 4 to 7.
        this(view, ViewDataBinding.mapBindings(null, view, 8, null, indexByIdMap));
    }

    private TemplateStyleBinding(@NonNull View view, Object[] object) {
        // The base class receives the frame in slot 6 and the seek bar in slot 1.
        super(
                view,
                (FrameLayout) object[6],
                (ISeekBar) object[1]
        );
        RecyclerView recyclerViewType = (RecyclerView) object[7];
        SwitchCompat swInvert = (SwitchCompat) object[4];
        TextView tvLineSpacing = (TextView) object[5];

        NestedScrollView nsvAuto = (NestedScrollView) object[0];
        nsvAuto.setTag(null);
        cardView = (CardView) object[2];
        cardView.setTag(null);
        progressView = (ProgressView) object[3];
        progressView.setTag(null);

        seekBar.setTag(null);

        view.setTag(R.id.dataBinding, this);
        mCallback = new ClickListener(this, 1);
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if(dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object object, int i) {
        // Ids 0 and 1 match the updateLiveDataRegistration calls for loading and position; any
        // other id is ignored.
        switch(localFieldId) {
            case 0: {
                return onChangeViewModelIsLoading((OneShotLiveData) object, i);
            }
            case 1: {
                return onChangeViewModelSelectedPosition((OneShotLiveData) object, i);
            }
        }
        return false;
    }

    /**
     * Id 0 means the whole LiveData value changed: it sets 0x1 and returns true so a rebind is
     * scheduled.
     */
    private boolean onChangeViewModelIsLoading(OneShotLiveData observes, int i) {
        if(i == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same as loading, for the position LiveData and bit 0x2.
     */
    private boolean onChangeViewModelSelectedPosition(OneShotLiveData liveData, int i) {
        if(i == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object object) {
        // Id 11 stores the view model and sets 0x4, which lies in both masks, so both LiveData are
        // re-registered and re-read. Id 3 stores the fragment that onClick reads and sets 0x8.
        // Other ids return false.
        if (11 == variableId) {
            boundItem = (TextTemplateStyleViewModel) object;
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            notifyPropertyChanged(11);
            requestRebind();
        } else if (3 == variableId) {
            boundTitle = (TextTemplateStyleFragment) object;
            synchronized (this) {
                dirtyFlags |= 8L;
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
        TextTemplateStyleFragment textTemplateStyleFragment = (TextTemplateStyleFragment) boundTitle;
        // Each check below stops quietly with no dialog: no fragment, no StickerItem selected, no
        // template data, or no template string.
        boolean hasFragment = textTemplateStyleFragment != null ? true : false;

        if(hasFragment) {
            Object data = textTemplateStyleFragment.getEditorViewModel().selectedItem.getValue();
            StickerItem stickerItem = null;
            if(data instanceof StickerItem) {
                stickerItem = (StickerItem) data;
            }

            if(stickerItem != null) {
                TemplateText templateText = stickerItem.getData();

                if(templateText != null) {
                    String textTemplate = templateText.getTemplate();
                    if(textTemplate != null) {
                        // The dialog gets the style built from the template string, no index
                        // filter, and a TemplateSelectionListener built around this fragment as
                        // its callback.
                        TextTemplateStyle textTemplateStyle = new TextTemplateStyle(textTemplate);

                        ExpandItemsDialog expandItemsDialog = new ExpandItemsDialog<>();
                        expandItemsDialog.expandType = textTemplateStyle;
                        expandItemsDialog.indexFilter = null;

                        TemplateSelectionListener onItemSelectedListener = new TemplateSelectionListener(textTemplateStyleFragment);
                        expandItemsDialog.setCallback(onItemSelectedListener);

                        // The fragment's child fragment manager scopes the dialog to this fragment
                        // rather than to the activity.
                        FragmentManager fragmentManager = textTemplateStyleFragment.getChildFragmentManager();
                        expandItemsDialog.showIfNotShown(fragmentManager);
                    }
                }
            }
        }
    }

    /**
     * Keeps only 0x10, which both masks and the listener check contain, and schedules a pass that
     * rewrites all three views.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
