/*
 * Binds a selectable frame item: the selection flag picks one of two background drawables for the
 * frame layout, and an asset item's file path is loaded into the image view. setVariable sets one
 * dirty bit for whichever input changed. executeBindings rebuilds only the parts those bits cover.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.allelix.foto.collagemaker.R;
import app.model.AssetItem;

public final class SelectableFrameBinding extends ToggleBaseBinding {

    public final FrameLayout frameLayout;
    public final AppCompatImageView imageView;
    /**
     * Bits: 0x1 selected, 0x2 asset item, 0x4 initial bind, which both masks contain.
     */
    public long dirtyFlags = -1;

    public SelectableFrameBinding(@NonNull View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, null));
    }

    private SelectableFrameBinding(@NonNull View view, Object[] object) {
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

        long maskSelected = dirtyFlags & 0x5;
        long maskAssetItem = dirtyFlags & 0x6;

        Drawable drawable = null;
        if(maskSelected != 0) {
            // safeUnbox turns a null flag into false, so an unset selection shows the unselected
            // background. Example: true picks bg_selected_item; false or null picks
            // bg_round_back_feature.
            boolean isSelected = ViewDataBinding.safeUnbox(selected);
            if(maskSelected != 0) {
                dirtyFlags |= isSelected ? 0x10L : 0x8L;
            }
            int resId = isSelected ? R.drawable.bg_selected_item : R.drawable.bg_round_back_feature;
            // The drawable is looked up again from the frame's own context each time the selection
            // bit is set.
            drawable = AppCompatResources.getDrawable(frameLayout.getContext(), resId);
        }
        String src = null;
        if(maskAssetItem != 0) {
            // A null asset item passes a null path to loadImage.
            if(assetItem != null) {
                src = assetItem.getAssetFilePath();
            }
        }
        if ((dirtyFlags & 0x5) != 0) {
            frameLayout.setBackground(drawable);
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
        // Each id marks only its own bit, so a selection change does not reload the image and a
        // new asset does not rebuild the background.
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
