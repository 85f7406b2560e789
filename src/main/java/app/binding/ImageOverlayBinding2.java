/*
 * Binds an asset item and a selected flag to a frame container and an image view. The selected
 * flag sets the container's selected state, and the item's asset file path is loaded into the
 * image. Bits 0x1 and 0x2 record which variable changed, and bit 0x4 marks a full bind from the
 * constructor or invalidateAll.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.allelix.foto.collagemaker.R;
import app.model.AssetItem;

public final class ImageOverlayBinding2 extends ColorItemBinding2 {

    public long dirtyFlags = -1L;
    public final FrameLayout container;
    public final AppCompatImageView imageView2;

    public ImageOverlayBinding2(View v) {
        this(v, ViewDataBinding.mapBindings(null, v, 2, null, null));
    }

    // Receives the views mapped from the layout's tags.
    private ImageOverlayBinding2(View v, Object[] views) {
        super(v);
        this.container = (FrameLayout) views[0];
        this.container.setTag(null);
        AppCompatImageView appCompatImageView = (AppCompatImageView) views[1];
        this.imageView2 = appCompatImageView;
        this.imageView2.setTag(null);
        v.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 0x4L;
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
        // Variable id 2 is the selected flag and id 1 is the item; other ids return false.
        if (2 == variable) {
            this.mSelected = (Boolean) variableBinding;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else if (1 == variable) {
            this.mItem = (AssetItem) variableBinding;
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0x0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        Boolean mReadSelected = this.mSelected;
        AssetItem mReadItem = this.mItem;
        // Mask 0x5 means selected-changed or full bind, and mask 0x6 means item-changed or full
        // bind. Setting only the selected flag gives 0x1, which misses 0x6, so the image is not
        // reloaded.
        long j = 0x5L & dirtyFlags;
        String str = null;
        // A null item leaves the path null, and loadImage is still called with null when the item
        // bit or full-bind bit is set.
        if ((dirtyFlags & 0x6L) != 0x0L && mReadItem != null) {
            str = mReadItem.getAssetFilePath();
        }
        if (j != 0x0L) {
            common.BindingAdapters.setSelectedState(this.container, mReadSelected);
        }
        if ((dirtyFlags & 0x6L) != 0x0L) {
            common.BindingAdapters.loadImage(this.imageView2, str);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
