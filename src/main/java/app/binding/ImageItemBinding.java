/*
 * Binds an asset image item. mSelected (variable 2) sets the root frame's visibility, and mItem
 * (variable 1) supplies an asset file path that a binding adapter loads into the image view. Dirty
 * bits 0x1 and 0x2 follow those variables, and 0x4, set at construction and by invalidateAll,
 * forces both updates.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import common.BindingAdapters;
import app.model.AssetItem;
import com.allelix.foto.collagemaker.R;

public final class ImageItemBinding extends ColorItemBinding2 {
    public long dirtyFlags;
    public final AppCompatImageView imageView;
    public final FrameLayout rootFrame;
    
    public ImageItemBinding(final View root) {
        super(root);
        this.dirtyFlags = -1L;
        // Two positional slots: root frame at 0 and image view at 1.
        final Object[] bindings = ViewDataBinding.mapBindings(null, root, 2, null, null);
        (this.rootFrame = (FrameLayout)bindings[0]).setTag(null);
        (this.imageView = (AppCompatImageView)bindings[1]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Boolean mSelected = this.mSelected;
        final AssetItem mItem = this.mItem;
        // Example: flags 2 give 5&2=0 and 6&2=2, so only the image path is reapplied and
        // visibility is left alone.
        final long selectedDirty = 5L & dirtyFlags;
        final long itemDirty = dirtyFlags & 0x6L;
        // Stays null when the item is null, so setImagePath is still called, with null, instead of
        // being skipped.
        String assetFilePath = null;
        // The path is read only when the item bit is dirty, so selection-only changes skip the
        // lookup.
        if (itemDirty != 0L && mItem != null) {
            assetFilePath = mItem.getAssetFilePath();
        }
        if (selectedDirty != 0L) {
            BindingAdapters.setVisible(this.rootFrame, mSelected);
        }
        if (itemDirty != 0L) {
            common.BindingAdapters.setImagePath(this.imageView, assetFilePath);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // Ids other than 1 and 2 return false and change nothing.
        boolean handled = true;
        if (2 == variableId) {
            this.mSelected = (Boolean)value;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(2);
            this.requestRebind();
        }
        else if (1 == variableId) {
            this.mItem = (AssetItem)value;
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(1);
            this.requestRebind();
        }
        else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies in both masks, so visibility and image are both refreshed.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
