/*
 * Binds one color-palette list item: a palette value fills the preview view, and a Boolean
 * controls whether an image view is visible. setVariable stores either value in a base class field
 * and sets that value's own dirty bit. executeBindings later applies only the changed value, while
 * the constructor and invalidateAll set a bit that makes it apply both.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.view.ColorPalettePreview;
import com.albevio.piceditor.photoeffect.view.FitWidthCardView;
import common.BindingAdapters;
import app.model.ColorPalette;

public final class ColorPaletteItemBinding extends PagerStateBaseBinding {
    public final AppCompatImageView imageView;
    public final ColorPalettePreview colorPalettePreview;

    /**
     * Bits: 0x1 selection flag, 0x2 palette, 0x4 initial bind. The field stays -1 until the
     * constructor sets 0x4.
     */
    public long dirtyFlags = -1;
    public ColorPaletteItemBinding(@NonNull View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, null));
    }

    private ColorPaletteItemBinding(@NonNull View view, Object[] object) {
        super(null, view);

        FitWidthCardView cardView = (FitWidthCardView) object[0];
        cardView.setTag(null);

        colorPalettePreview = (ColorPalettePreview) object[1];
        colorPalettePreview.setTag(null);

        imageView = (AppCompatImageView) object[2];
        imageView.setTag(null);

        view.setTag(R.id.dataBinding, this);

        // 0x4 lies in both masks, 0x5 and 0x6, so the first pass sets the visibility and, if a
        // palette is set, the preview.
        synchronized (this) {
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean isSelected = (Boolean) pager;
        ColorPalette palette = (ColorPalette) primaryView;
        // A null palette leaves the preview with whatever it last loaded.
        if((dirtyFlags & 0x6) != 0) {
            if(palette != null) {
                colorPalettePreview.setLoadColorPalette(palette);
            }
        }
        if((dirtyFlags & 0x5) != 0) {
            // The Boolean is passed as it is, null included.
            BindingAdapters.bindVisibility(imageView, isSelected);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0)
            {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int i) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Id 2 is the selection flag, kept in pager, and id 1 is the palette, kept in primaryView.
        // Example: selecting an item sets only 0x1, and 0x1 & 0x6 is zero, so the preview is not
        // reloaded.
        if(2 == variableId) {
            pager = (Boolean) value;
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else if (1 == variableId) {
            primaryView = (ColorPalette) value;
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
