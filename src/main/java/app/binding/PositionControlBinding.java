/*
 * Binds a rotation control, made of the closeButton image view, an ISeekBar, a tab layout and two
 * text views, to a PositionViewModel held in the toolbar field and a PositionFragment held in the
 * activity field. One LiveData, the view model's selectedTab, feeds both the seek bar and the
 * label, which shows the value minus 180. onFieldChange and setVariable only set bits in
 * dirtyFlags, and executeBindings, run after requestRebind, applies what changed. The close button
 * routes through ClickListener to onClick, which resets the rotation through the fragment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.position.PositionFragment;
import com.albevio.piceditor.photoeffect.view.ISeekBar;
import com.albevio.piceditor.photoeffect.view.ITabLayout;

import app.dialog.base.OneShotLiveData;
import callback.ClickListener;
import app.position.PositionViewModel;

public final class PositionControlBinding extends ElriTecBaseBinding implements ClickListener.ClickHandler {

    public static final SparseIntArray includedViewIds = new SparseIntArray();
    /**
     * Bits: 1 selectedTab LiveData, 2 view model, 4 fragment, 8 full rebind.
     */
    public long dirtyFlags = -1;
    public final ClickListener clickListener;

    public PositionControlBinding(View root) {
        // Eight slots: the tagged views at 0 to 3 and the four ids the static block places at 4 to
        // 7, which reach the superclass as the tab layout, a text view and the two guidelines.
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, includedViewIds));
    }

    // The views are mapped once and handed to the superclass.
    private PositionControlBinding(View root, Object[] bindings) {
        super(
                root,
                (Guideline) bindings[6],
                (Guideline) bindings[7],
                (NestedScrollView) bindings[0],
                (AppCompatImageView) bindings[1],
                (ISeekBar) bindings[2],
                (ITabLayout) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[5]
        );
        ((NestedScrollView) this.backgroundView).setTag(null);
        this.closeButton.setTag(null);
        ((ISeekBar) this.navigatorView).setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is the only one, so onClick does not look at sourceId.
        this.clickListener = new ClickListener(this, 1);
        synchronized (this) {
            // 8 makes the first pass read selectedTab and attach the click listener.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View v) {
        PositionFragment positionFragment = (PositionFragment) this.activity;
        boolean temp = positionFragment != null;
        if (temp) {
            // 180 is the value executeBindings shows as "0" in the label; the same value goes to
            // the view model's progress and to rotateImage, and resetEditor runs last.
            positionFragment.getViewModel().setProgress(180);
            int i = 180;
            positionFragment.rotateImage(i);
            positionFragment.resetEditor();
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        String progressName = null;
        int i = 0;
        int temp;
        boolean remote;

        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // setVariable stores the view model in the field named toolbar.
        PositionViewModel viewModel = (PositionViewModel) this.toolbar;
        Integer num;
        // 11 is 8|2|1, meaning a full rebind, a new view model or a selectedTab change; the
        // fragment bit 4 alone updates nothing.
        if ((j & 11) != 0) {
            LiveData<?> temp2 = viewModel != null ? viewModel.selectedTab : null;
            // Registering at local field 0 moves the observer to the current selectedTab LiveData,
            // or drops it when the view model is null.
            updateLiveDataRegistration(0, temp2);
            if (temp2 != null) {
                num = (Integer) temp2.getValue();
            } else {
                num = null;
            }
            // remote is true when the view model, the LiveData or its value is missing.
            remote = num == null;
            if ((j & 11) != 0) {
                if (remote) {
                    j |= 32;
                    temp = 128;
                } else {
                    j |= 16;
                    temp = 64;
                }
                j |= (long) temp;
            }
        } else {
            num = null;
            remote = false;
        }
        if ((j & 11) != 0) {
            if (!remote) {
                i = num;
            }
            // The label is the value minus 180, e.g. 270 gives "90" and 0 gives "-180"; a missing
            // value counts as 180 here, so the label reads "0" while the seek bar, through i, gets
            // 0.
            progressName = String.valueOf((remote ? 180 : num.intValue()) - 180);
        }
        if ((j & 8) != 0) {
            // The listener never changes, so only a full rebind attaches it.
            this.closeButton.setOnClickListener(this.clickListener);
        }
        if ((j & 11) != 0) {
            SeekBarBindingAdapter.setProgress((ISeekBar) this.navigatorView, i);
            TextViewBindingAdapter.setText(this.titleView, progressName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable id 11 is the view model with bit 2 and id 3 the fragment with bit 4; any other
        // id returns false.
        if (11 == variableId) {
            this.toolbar = (PositionViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(11);
            requestRebind();
        } else {
            if (3 != variableId) {
                return false;
            }
            this.activity = (PositionFragment) variable;
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            notifyPropertyChanged(3);
            requestRebind();
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the selectedTab LiveData, is observed, and only fieldId 0 marks it
        // dirty; returning true lets the base class schedule a rebind.
        if (localFieldId != 0) {
            return false;
        }
        OneShotLiveData liveData = (OneShotLiveData) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    static {
        // These four ids fill slots 4 to 7, which the constructor passes to the superclass.
        includedViewIds.put(R.id.tabLayout, 4);
        includedViewIds.put(R.id.tvRotateTitle, 5);
        includedViewIds.put(R.id.guideline, 6);
        includedViewIds.put(R.id.guidelineRight, 7);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 alone is enough, because both masks tested in executeBindings include it.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }
}
