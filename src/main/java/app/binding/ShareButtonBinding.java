/*
 * Loads the image of a UriItem, held in the superclass's mPagerView, into the share button view.
 * setVariable(1) stores the item, sets bit 1 and requests a rebind. executeBindings then passes
 * the item's URI string to BindingAdapters.loadImage whenever bit 1 or the full-bind bit 2 is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.view.FitWidthCardView;

import app.model.UriItem;
import common.BindingAdapters;

public final class ShareButtonBinding extends StatePagerBinding {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    // Bit 1: item variable, bit 2: initial full bind.
    public long mDirtyFlags = -1;
    public final AppCompatImageView shareButton;

    static {
        // The buttonShare view takes slot 2 and goes to the superclass. The image view loaded
        // below is slot 1, found by binding tag.
        VIEWS_WITH_IDS.put(R.id.buttonShare, 2);
    }

    public ShareButtonBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, VIEWS_WITH_IDS));
    }

    // The views are mapped once before the super constructor receives them.
    private ShareButtonBinding(View view, Object[] bindings) {
        // Slot 2 is handed to the superclass before this class's own field is assigned.
        super(view, (AppCompatImageView) bindings[2]);
        ((FitWidthCardView) bindings[0]).setTag(null);
        this.shareButton = (AppCompatImageView) bindings[1];
        this.shareButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        String uriString = null;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        UriItem uriItem = (UriItem) super.mPagerView;
        // Mask 3 is bit 1 (new item) or bit 2 (full bind).
        long dirty = j & 3;
        // A null item leaves uriString null, and loadImage is still called with that null below.
        if (dirty != 0 && uriItem != null) {
            uriString = uriItem.getUriString();
        }
        if (dirty != 0) {
            BindingAdapters.loadImage(this.shareButton, uriString);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        // No observed fields are registered, so there is nothing to react to.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        if (1 != i) {
            return false;
        }
        // The item is cast on assignment, so a non-UriItem argument throws ClassCastException.
        super.mPagerView = (UriItem) obj;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
