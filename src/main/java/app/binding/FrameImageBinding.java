/*
 * Binds a frame thumbnail item. A Boolean selection flag marks the outer frame layout as selected,
 * and the file path of an asset item is loaded into the inner image view. setVariable stores
 * either value in the base class and sets that value's dirty bit, and executeBindings applies only
 * the parts whose bits are set.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.allelix.foto.collagemaker.R;
import app.model.AssetItem;

public final class FrameImageBinding extends ToggleBaseBinding {

    public final FrameLayout frameLayout;
    public final AppCompatImageView imageView;
    /**
     * Bits: 0x1 selected, 0x2 asset item, 0x4 initial bind. The field stays -1 until the
     * constructor sets 0x4.
     */
    public long dirtyFlags = -1;

    public FrameImageBinding(@NonNull View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, null));
    }

    private FrameImageBinding(@NonNull View view, Object[] object) {
        super(view);

        frameLayout = (FrameLayout) object[0];
        frameLayout.setTag(null);

        imageView = (AppCompatImageView) object[1];
        imageView.setTag(null);

        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 0x4;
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
        Boolean selected = super.selected;
        AssetItem assetItem = super.previewData;

        // Both masks include 0x4, so the first pass and invalidateAll apply the selection and the
        // image together. Example: a new asset item sets 0x2, which gives maskSelected 0 and
        // maskAssetItem 0x2, so only the image reloads.
        long maskSelected = dirtyFlags & 0x5;
        long maskAssetItem = dirtyFlags & 0x6;

        String src = null;
        // With a null asset item, src stays null and loadImage is still called with it.
        if(maskAssetItem != 0) {
            if(assetItem != null) {
                src = assetItem.getAssetFilePath();
            }
        }
        if (maskSelected != 0) {
            common.BindingAdapters.bindSelected(frameLayout, selected);
        }
        if (maskAssetItem != 0) {
            common.BindingAdapters.loadImage(imageView, src);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Id 2 is the selection flag and id 1 the asset item; other ids return false to show the
        // variable was not taken.
        if (2 == variableId) {
            selected = (Boolean) value;
            synchronized (this) {
                dirtyFlags |= 1;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else if (1 == variableId) {
            previewData = (AssetItem) value;
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4;
        }
        requestRebind();
    }
}
