/*
 * Binds a palette row. It reuses StatePagerBinding's two Object slots: the Boolean goes in
 * mPagerView and the palette in mStateView, despite the slots' names. setVariable writes a slot,
 * sets its bit and requests a rebind. executeBindings takes and clears the flags under the lock,
 * then updates only the views whose masks are hit.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import common.BindingAdapters;
import kotlin.jvm.internal.Intrinsics;
import app.model.ColorPalette;
import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.view.ColorPalettePreview;

/**
 * Binds variable 2 (Boolean) to the root's selected state and variable 1 (ColorPalette) to the preview. Bits
 * 0x1 and 0x2 track those variables, and 0x4 forces both on the first pass.
 */
public final class ColorPaletteBinding extends StatePagerBinding {
    public long dirtyFlags;
    public final FrameLayout rootFrame;
    public final ColorPalettePreview paletteView;
    
    public ColorPaletteBinding(final View root) {
        super(root);
        dirtyFlags = -1L;
        // Two slots, root frame and preview, both taken by position, so no id map is passed.
        final Object[] bindings = ViewDataBinding.mapBindings(null, root, 2, null, null);
        (this.rootFrame = (FrameLayout)bindings[0]).setTag(null);
        (this.paletteView = (ColorPalettePreview)bindings[1]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The slots are read outside the lock and hold whatever setVariable last stored.
        final Boolean booleanValue = (Boolean)this.mPagerView;
        final ColorPalette colorPalette = (ColorPalette)this.mStateView;
        // Example: the first pass has flags 4, so 5&4=4 and 6&4=4 and both views update; after
        // only setVariable(1, ...) the flags are 2, so 5&2=0 and 6&2=2 and only the preview
        // updates.
        final long selectedDirty = 5L & dirtyFlags;
        final long dataDirty = dirtyFlags & 0x6L;
        if (selectedDirty != 0L) {
            BindingAdapters.setSelected(this.rootFrame, booleanValue);
        }
        if (dataDirty != 0L) {
            ColorPalettePreview paletteView = this.paletteView;
            // The Kotlin check throws if the view is null; a null palette is skipped, so the
            // preview keeps whatever it showed before.
            Intrinsics.checkNotNullParameter(paletteView, "v");
            if (colorPalette != null) {
                paletteView.setLoadColorPalette(colorPalette);
            }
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
        // Ids other than 1 and 2 return false and leave the flags unchanged.
        boolean handled = true;
        if (2 == variableId) {
            this.mPagerView = (Boolean)value;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(2);
            this.requestRebind();
        }
        else if (1 == variableId) {
            this.mStateView = (ColorPalette)value;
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
            // 0x4 falls in both masks, so the next pass reapplies selection and palette.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
