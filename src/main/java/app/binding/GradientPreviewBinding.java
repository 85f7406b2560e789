/*
 * Binds a gradient preview item. A Boolean stored in mPagerView sets the root frame's visibility,
 * and a ColorGradient stored in mStateView is handed to the preview view. Bits 0x1 and 0x2 mark
 * those two variables, and 0x4 marks a full bind, set by the constructor and by invalidateAll.
 * setVariable stores a value, marks its bit and requests a rebind; executeBindings snapshots and
 * clears the flags, then updates the matching views.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import common.BindingAdapters;
import app.model.ColorGradient;
import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.view.GradientColorsPreviewView;

public final class GradientPreviewBinding extends StatePagerBinding {
    public long dirtyFlags;
    public final GradientColorsPreviewView previewView;
    public final FrameLayout rootFrame;
    
    public GradientPreviewBinding(final View root) {
        super(root);
        dirtyFlags = -1L;
        // Root frame at slot 0 and preview at slot 1, both taken in layout order.
        final Object[] bindings = ViewDataBinding.mapBindings(null, root, 2, null, null);
        (this.rootFrame = (FrameLayout)bindings[0]).setTag(null);
        (this.previewView = (GradientColorsPreviewView)bindings[1]).setTag(null);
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
        final Boolean booleanValue = (Boolean)this.mPagerView;
        final ColorGradient colorGradient = (ColorGradient)this.mStateView;
        // Example: flags 0x3 give 5&3=1 and 6&3=2; both are non-zero, so visibility and data
        // update in the same pass.
        final long selectedDirty = 5L & dirtyFlags;
        final long dataDirty = dirtyFlags & 0x6L;
        if (selectedDirty != 0L) {
            BindingAdapters.setVisible(this.rootFrame, booleanValue);
        }
        if (dataDirty != 0L) {
            // The gradient is passed even when null, so the preview view decides what null means.
            this.previewView.setData(colorGradient);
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
        // Ids other than 1 and 2 return false without marking anything dirty.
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
            this.mStateView = (ColorGradient)value;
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
            // 0x4 hits both masks, forcing visibility and data to be reapplied.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
