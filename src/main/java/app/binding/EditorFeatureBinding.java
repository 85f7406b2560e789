/*
 * Binds the editor feature panel, which has a back icon, a clickable back area and a feature list.
 * executeBindings picks the icon from the current value of the view model's backItemFlow LiveData.
 * That LiveData is registered as local field 0, so a change to it raises dirty bit 1 through
 * onFieldChange. Clicking the back area hands control to the fragment's handleBackPress. The bits
 * are 1 for backItemFlow changed, 2 for view model set, 4 for fragment set and 8 for everything.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.ui.editor.feature.EditorFeatureFragment;

import app.dialog.base.OneShotLiveData;
import app.editor.EditorFeatureViewModel;
import app.feature.FeatureItem;
import callback.ClickListener;

public final class EditorFeatureBinding extends SeekBarBinding implements ClickListener.ClickHandler {

    public static final SparseIntArray sViewsWithIds;
    public final ClickListener mCallback;
    public long dirtyFlags;

    static {
        final SparseIntArray viewsIntArray = new SparseIntArray();
        sViewsWithIds = viewsIntArray;
        // Only the feature list is found by id. Slots 0 to 2 (root, back area, icon) are found by
        // binding tag, so their tags are cleared in the constructor.
        viewsIntArray.put(R.id.recyclerViewEditorFeature, 3);
    }

    public EditorFeatureBinding(final View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds));
    }

    // Receives the views found by a single pass over the layout.
    private EditorFeatureBinding(final View view, final Object[] viewsRaw) {
        // The icon in slot 2 becomes firstSeekBar and the back area in slot 1 becomes
        // secondSeekBar of the superclass.
        super(view, (AppCompatImageView) viewsRaw[2], (LinearLayout) viewsRaw[1]);
        this.dirtyFlags = -1L;
        final RecyclerView recyclerView = (RecyclerView) viewsRaw[3];
        ((AppCompatImageView) this.firstSeekBar).setTag((Object) null);
        ((LinearLayout) this.secondSeekBar).setTag((Object) null);
        ((LinearLayout) viewsRaw[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        this.mCallback = new ClickListener(this, 1);
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        FeatureItem featureItem = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final EditorFeatureViewModel mTitle = (EditorFeatureViewModel) this.data;
        // Mask 0xB (bits 1, 2 and 8) covers every change that can alter the icon. A fragment
        // change (bit 4) cannot alter it.
        final long n = dirtyFlags & 0xBL;
        if (n != 0x0L) {
            final LiveData items;
            if (mTitle != null) {
                items = mTitle.backItemFlow;
            } else {
                items = null;
            }
            // Called even when the view model is null, so the registration always follows the
            // current view model. Passing a null LiveData drops the previous observation.
            this.updateLiveDataRegistration(0, items);
            if (items != null) {
                featureItem = (FeatureItem) items.getValue();
            }
        }
        if (n != 0x0L) {
            final AppCompatImageView mDrawable = (AppCompatImageView) this.firstSeekBar;
            // Throws if the icon view is null.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mDrawable, "v");
            // When there is no item, or no view model, the default back icon is used. An Integer
            // icon is a drawable resource id, and any other icon value goes to loadImage with -1,
            // -1.
            if (featureItem == null) {
                mDrawable.setImageResource(R.drawable.ic_back_main);
            } else if (featureItem.getIcon() instanceof Integer) {
                mDrawable.setImageResource((Integer) featureItem.getIcon());
            } else {
                util.MathUtil.loadImage(mDrawable, featureItem.getIcon(), -1, -1);
            }
        }
        // The back-area listener is attached only on a full pass, because the handler reads the
        // fragment at click time.
        if ((dirtyFlags & 0x8L) != 0x0L) {
            ((LinearLayout) this.secondSeekBar).setOnClickListener(this.mCallback);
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
        final EditorFeatureFragment mBinding = (EditorFeatureFragment) this.label;
        if ((mBinding != null ? true : false)) {
            mBinding.handleBackPress();
        }
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean b = false;
        // Only local field 0 with field id 0 (the whole LiveData value) counts. Any other change
        // is reported as not handled.
        if (n == 0) {
            final OneShotLiveData items = (OneShotLiveData) o;
            if (n2 == 0) {
                b = true;
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
            }
        }
        return b;
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        boolean b = true;
        if (11 == n) {
            this.data = (EditorFeatureViewModel) o;
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(11);
            this.requestRebind();
        } else if (3 == n) {
            this.label = (EditorFeatureFragment) o;
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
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
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }
}
