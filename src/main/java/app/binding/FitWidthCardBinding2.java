/*
 * Binds a fit-width image tile: previewData supplies an asset file path that is loaded into the
 * image view, and selected shows or hides the check mark. Variable ids 2 and 1 set bits 1 and 2,
 * and bit 4 forces both updates.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import common.BindingAdapters;
import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.view.FitWidthCardView;
import app.model.AssetItem;

public final class FitWidthCardBinding2 extends ToggleBaseBinding {
    public final AppCompatImageView checkView;
    public final AppCompatImageView imageView;
    public long dirtyFlags;

    public FitWidthCardBinding2(View view) {
        super(view);
        this.dirtyFlags = -1L;
        Object[] objArr = ViewDataBinding.mapBindings(null, view, 3, null, null);
        ((FitWidthCardView) objArr[0]).setTag(null);
        this.imageView = (AppCompatImageView) objArr[1];
        this.imageView.setTag(null);
        this.checkView = (AppCompatImageView) objArr[2];
        this.checkView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean selected = this.selected;
        AssetItem assetItem = this.previewData;
        String path = null;
        // Mask 5 is selection or full rebind, and mask 6 is preview or full rebind. For example,
        // setting only selected gives dirty 1, so the check mark updates and the image is not
        // reloaded.
        long selectedDirty = dirty & 5;
        long previewDirty = dirty & 6;
        // A null previewData still calls loadImage, with a null path.
        if (previewDirty != 0 && assetItem != null) {
            path = assetItem.getAssetFilePath();
        }
        if (previewDirty != 0) {
            BindingAdapters.loadImage(this.imageView, path);
        }
        if (selectedDirty != 0) {
            // selected may be null; it is handed to bindVisible as it is.
            BindingAdapters.bindVisible(this.checkView, selected);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Any id other than 2 or 1 returns false; each accepted id notifies listeners of that property
     * id before scheduling a rebind.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            this.selected = (Boolean) variable;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(2);
            requestRebind();
            return true;
        } else if (1 != variableId) {
            return false;
        } else {
            this.previewData = (AssetItem) variable;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(1);
            requestRebind();
            return true;
        }
    }

    /**
     * A full rebind reloads the image and refreshes the check mark.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
