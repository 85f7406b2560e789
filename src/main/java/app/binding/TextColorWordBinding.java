/*
 * Binds a color-word view model and an editor to a panel, showing a clickable overlay container
 * only while the model's loading LiveData holds true. The LiveData is observed through local field
 * 0, so its changes arrive in onFieldChange and set bit 0x1. Setting the model sets 0x2, the
 * editor sets 0x4, and 0x8 marks a full bind. executeBindings recomputes visibility on mask 0xb
 * and attaches the click listener only on a full bind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import common.BindingAdapters;
import callback.ClickListener;
import editor.colorword.ColorWordViewModel;
import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.color_word.TextColorWordFragmentEditor;
import app.dialog.base.OneShotLiveData;

import java.util.Objects;

public final class TextColorWordBinding extends PanelBinding implements ClickListener.ClickHandler {

    public static final SparseIntArray viewIndexMap;
    public long dirtyFlags = -1L;
    public final FrameLayout clickableContainer1;
    public final FrameLayout container22;
    public final ClickListener mCallback101;

    static {
        viewIndexMap = new SparseIntArray();
        // textPreview goes to slot 2 and recyclerView to slot 3, and both are passed to the base;
        // slots 0 and 1 are the root and the clickable container.
        viewIndexMap.put(R.id.textPreview, 2);
        viewIndexMap.put(R.id.recyclerView, 3);
    }

    public TextColorWordBinding(View v) {
        this(v, ViewDataBinding.mapBindings(null, v, 4, null, viewIndexMap));
    }

    // Receives the views mapped from the layout's tags.
    private TextColorWordBinding(View v, Object[] views) {
        super(v, 1, (RecyclerView) views[3], (TextView) views[2]);
        this.container22 = (FrameLayout) views[0];
        this.container22.setTag(null);
        this.clickableContainer1 = (FrameLayout) views[1];
        this.clickableContainer1.setTag(null);
        v.setTag(R.id.dataBinding, this);
        this.mCallback101 = new ClickListener(this, 1);
        synchronized (this) {
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0x0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variable, Object variableBinding) {
        boolean z = true;
        // Id 11 is the view model and id 3 is the editor; any other id returns false.
        if (11 == variable) {
            this.mainModel = (ColorWordViewModel) variableBinding;
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(11);
            requestRebind();
        } else if (3 != variable) {
            z = false;
        } else {
            this.secondaryModel = (TextColorWordFragmentEditor) variableBinding;
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(3);
            requestRebind();
        }
        return z;
    }

    private boolean onChangeMainModelIsLoading(OneShotLiveData localAny, int fieldId) {
        // Field id 0 covers any change to the observed LiveData; marking bit 0x1 and returning
        // true makes the library schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the loading LiveData, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeMainModelIsLoading((OneShotLiveData) object, fieldId);
    }

    @Override
    public void onClick(int sourceView, View view) {
        // The editor is read at tap time, so binding it needs no listener change; with no editor
        // bound the tap is ignored.
        TextColorWordFragmentEditor mean = (TextColorWordFragmentEditor) this.secondaryModel;
        boolean z = false;
        if (mean != null) {
            z = true;
        }
        if (z) {
            Objects.requireNonNull(mean);
        }
    }

    @Override
    public void executeBindings() {
        boolean value = false;
        long dirtyFlags = 0x0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        ColorWordViewModel mainModel = (ColorWordViewModel) this.mainModel;
        Boolean mMainModelIsLoading = null;
        // Mask 0xb is loading-changed, model-changed or full bind; the editor bit 0x4 is left out
        // because visibility does not depend on it.
        long newlyVisible = 0xbL & dirtyFlags;
        int isEnable = 0;
        if (newlyVisible != 0x0L) {
            LiveData mainModelIsLoading = null;
            if (mainModel != null) {
                mainModelIsLoading = mainModel.getLoading();
            }
            // Registering a null LiveData, which happens when no model is bound, drops any earlier
            // observation so a replaced model stops triggering rebinds.
            updateLiveDataRegistration(0, mainModelIsLoading);
            if (mainModelIsLoading != null) {
                mMainModelIsLoading = (Boolean) mainModelIsLoading.getValue();
            }
            boolean newLevel = mMainModelIsLoading == null;
            if (newlyVisible != 0x0L) {
                if (newLevel) {
                    dirtyFlags |= 0x20;
                } else {
                    dirtyFlags |= 0x10;
                }
            }
            // A null value sets isEnable, which keeps value false; otherwise value is the unboxed
            // Boolean. So a null or false value hides the container, and true shows it.
            if (newLevel) {
                isEnable = 1;
            }
        }
        long j = 0xbL & dirtyFlags;
        if (j != 0x0L && isEnable == 0) {
            value = mMainModelIsLoading;
        }
        if (j != 0x0L) {
            BindingAdapters.setVisible(this.clickableContainer1, value);
        }
        // The listener is attached only on the full-bind bit, since it reads the editor at tap
        // time.
        if ((dirtyFlags & 0x8L) != 0x0L) {
            this.clickableContainer1.setOnClickListener(this.mCallback101);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
