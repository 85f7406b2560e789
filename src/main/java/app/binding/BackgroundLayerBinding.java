/*
 * Binds the background layer screen to a gallery view model and a fragment. The constructor clears
 * the binding tags on the views mapBindings finds and creates two click callbacks, and
 * executeBindings copies the view model's isVisible and selectedIndex LiveData values into a
 * progress view, a seek bar and a title text. Every change source sets a bit in mDirtyFlags under
 * the object lock: setVariable for a new view model or fragment, onFieldChange for a LiveData
 * value change, and invalidateAll for everything. Each pass takes and clears the bits and updates
 * only the views whose bits are set, while onClick reads the fragment at click time.
 */
package app.binding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.editor.ui.BaseEditorFragment;
import app.dialog.base.OneShotLiveData;
import app.layer.gallery.LayerGalleryViewModel;
import callback.ClickListener;
import app.permission.PermissionCallback;
import app.permission.PermissionRequest;

import com.google.android.material.tabs.TabLayout;
import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.layer.BackgroundLayerFragment;
import com.albevio.piceditor.photoeffect.view.ISeekBar;
import com.albevio.piceditor.photoeffect.view.ProgressView;

import common.BindingAdapters;

import java.util.Arrays;

public final class BackgroundLayerBinding extends BackgroundBindingBase implements ClickListener.ClickHandler {

    /**
     * Views that have an id but no binding tag go to slots 6 to 12, and the lower slots hold the
     * tagged views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tabLayout, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.llProgress, 8);
        sViewsWithIds.put(R.id.tv2, 9);
        sViewsWithIds.put(R.id.ll, 10);
        sViewsWithIds.put(R.id.vLine, 11);
        sViewsWithIds.put(R.id.viewPager, 12);
    }

    /**
     * Bits: 0x1 isVisible value changed, 0x2 selectedIndex value changed, 0x4 view model set, 0x8
     * fragment set, 0x10 rebind everything. The field starts with all bits set and the constructor
     * replaces that with 0x10.
     */
    public long mDirtyFlags = -1L;
    public final CardView cardView1;
    public final ProgressView secondaryView2;
    /**
     * mCallback5 reports source id 1 and mCallback6 source id 2 to onClick, and executeBindings
     * attaches them to primaryView and cardView1.
     */
    public final ClickListener mCallback5;
    public final ClickListener mCallback6;

    public BackgroundLayerBinding(View root) {
        // 13 is the total slot count, covering indices 0 through 12 of the tagged and id-mapped
        // views.
        this(root, ViewDataBinding.mapBindings(null, root, 13, null, sViewsWithIds));
    }

    private BackgroundLayerBinding(View root, Object[] bindings) {
        super(root, (AppCompatImageView) bindings[1], (View) bindings[7], (ISeekBar) bindings[2], (TabLayout) bindings[6], (TextView) bindings[9], (TextView) bindings[3], (View) bindings[11]);

        // The layout marks bound views with tags so that mapBindings can find them, and once the
        // views are found those tags are set back to null.
        super.primaryView.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.cardView1 = (CardView) bindings[4];
        this.cardView1.setTag(null);
        this.secondaryView2 = (ProgressView) bindings[5];
        this.secondaryView2.setTag(null);
        ((ISeekBar) super.secondaryView).setTag(null);
        ((TextView) super.titleView).setTag(null);

        // Storing this binding on the root under R.id.dataBinding lets code that only holds the
        // root view find this instance again.
        root.setTag(R.id.dataBinding, BackgroundLayerBinding.this);
        this.mCallback5 = new ClickListener(this, 1);
        this.mCallback6 = new ClickListener(this, 2);

        // Setting 0x10 before requestRebind makes the first executeBindings run every block,
        // including the one that attaches the click listeners.
        synchronized (this) {
            this.mDirtyFlags = 0x10L;
        }

        this.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {

        // Source 1 comes from primaryView and source 2 from cardView1, and any other id does
        // nothing.
        switch (sourceId) {
            case 1:
                // fragment
                final BaseEditorFragment fragment = (BackgroundLayerFragment) this.fragment;
                // fragment != null
                final boolean fragmentJavaLangObjectNull = (fragment) != (null);

                if (fragmentJavaLangObjectNull) {
                    fragment.getEditorViewModel().update(null, true);
                }
                break;

            case 2:
                // fragment
                final BackgroundLayerFragment fragment1 = (BackgroundLayerFragment) this.fragment;
                // fragment != null
                final boolean fragmentJavaLangObjectNull1 = (fragment1) != (null);

                if (fragmentJavaLangObjectNull1) {
                    PermissionRequest request = new PermissionRequest<>(fragment1, null);
                    // the image read permission depends on the API level
                    String[] permissions;
                    if (Build.VERSION.SDK_INT >= 33) {
                        permissions = new String[]{"android.permission.READ_MEDIA_IMAGES"};
                    } else {
                        permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
                    }
                    // Passes a copy of the one-element array, so the request holds its own array.
                    // The callback, built from the fragment and the value 108, is set before
                    // request() is called.
                    request.permissions(Arrays.copyOf(permissions, permissions.length));
                    request.callback = new PermissionCallback(fragment1, 108);
                    request.request();
                }
                break;
        }
    }

    @Override
    public final void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that lands while the views
        // are being updated sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // viewModel
        final LayerGalleryViewModel viewModel = (LayerGalleryViewModel) this.viewModel;
        // viewModel != null
        final boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // viewModel.selectedIndex viewModelSelectedIndexInt
        int viewModelSelectedIndexInt = 0;
        // viewModel.isVisible viewModelIsVisibleGetValue
        Boolean viewModelIsVisibleGetValue = null;
        // viewModel.selectedIndex viewModelSelectedIndexGetValue
        Integer viewModelSelectedIndexGetValue = null;
        // viewModel.isVisible
        LiveData viewModelIsVisible = null;
        // viewModel.selectedIndex
        LiveData viewModelSelectedIndex = null;
        // String.valueOf(viewModelSelectedIndexInt)
        String viewModelSelectedIndexIntJavaLangStringValueOfViewModelSelectedIndexInt = null;

        // 0x17 matches any bit that affects a LiveData value (0x1, 0x2, 0x4, 0x10). A change to
        // the fragment alone (0x8) skips all reads, because the fragment is used only at click
        // time.
        if ((dirtyFlags & 0x17L) != 0) {

            // 0x15 means isVisible changed, a view model was set, or a full rebind is due.
            if ((dirtyFlags & 0x15L) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.isVisible
                    viewModelIsVisible = viewModel.isVisible();
                }
                // Keeps local field slot 0 observing the current isVisible LiveData, so later
                // value changes come back through onFieldChange with id 0. With no view model,
                // null is passed and the slot is left with no observer.
                updateLiveDataRegistration(0, viewModelIsVisible);


                if (viewModelIsVisible != null) {
                    // read viewModel.isVisible.getValue()
                    viewModelIsVisibleGetValue = (Boolean) viewModelIsVisible.getValue();
                }
            }
            // 0x16 means selectedIndex changed, a view model was set, or a full rebind is due.
            if ((dirtyFlags & 0x16L) != 0) {

                if (viewModelJavaLangObjectNull) {
                    // read viewModel.selectedIndex
                    viewModelSelectedIndex = viewModel.getSelectedIndex();
                }
                // Slot 1 observes the selectedIndex LiveData in the same way, and its changes come
                // back through onFieldChange with id 1.
                updateLiveDataRegistration(1, viewModelSelectedIndex);


                if (viewModelSelectedIndex != null) {
                    // read viewModel.selectedIndex.getValue()
                    viewModelSelectedIndexGetValue = (Integer) viewModelSelectedIndex.getValue();
                }


                // read viewModel.selectedIndex.getValue() == null ? 0 : viewModel.selectedIndex.getValue().intValue()
                viewModelSelectedIndexInt = ViewDataBinding.safeUnbox(viewModelSelectedIndexGetValue);


                // read String.valueOf(viewModel.selectedIndex.getValue() == null ? 0 : viewModel.selectedIndex.getValue().intValue())
                viewModelSelectedIndexIntJavaLangStringValueOfViewModelSelectedIndexInt = String.valueOf(viewModelSelectedIndexInt);
            }
        }

        // Listeners are attached only on a full rebind, since the callbacks are final and never
        // change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.primaryView.setOnClickListener(this.mCallback5);
            this.cardView1.setOnClickListener(this.mCallback6);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Receives the boxed Boolean, which stays null when the view model or its value is
            // missing.
            BindingAdapters.setProgressVisible(this.secondaryView2, viewModelIsVisibleGetValue);
        }

        if ((dirtyFlags & 0x16L) != 0) {
            // Progress and text come from the same int, so after a pass they always agree.
            SeekBarBindingAdapter.setProgress((ISeekBar) this.secondaryView, viewModelSelectedIndexInt);
            TextViewBindingAdapter.setText((TextView) this.titleView, viewModelSelectedIndexIntJavaLangStringValueOfViewModelSelectedIndexInt);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, that is, while some change has not yet reached
            // the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 11 stores the view model and marks 0x4, id 3 stores the fragment and marks 0x8, and
        // any other id returns false with nothing changed. Each accepted id notifies observers of
        // that property and then requests a rebind.
        if (11 == variableId) {
            this.viewModel = (LayerGalleryViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(11);
            requestRebind();
        } else {
            if (3 != variableId) {
                return false;
            }
            this.fragment = (BackgroundLayerFragment) variable;
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(3);
            requestRebind();
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the isVisible slot and 1 is the selectedIndex slot, as registered in
        // executeBindings, and the object must be a OneShotLiveData.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsVisible((OneShotLiveData) object, fieldId);
            case 1:
                return onChangeViewModelSelectedIndex((OneShotLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsVisible(OneShotLiveData ViewModelIsVisible, int fieldId) {

        // Only field id 0 marks bit 0x1 and returns true, which makes the data binding library
        // schedule a rebind. Any other id is ignored.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelSelectedIndex(OneShotLiveData ViewModelSelectedIndex, int fieldId) {

        // Same handling for selectedIndex, marking 0x2 so that the next pass updates only the seek
        // bar and the title.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits instead of adding to them, because 0x10 alone is inside every mask
            // executeBindings tests, so every view is updated.
            this.mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
