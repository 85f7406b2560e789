/*
 * Binds a resolution preset row. The Boolean stored in styleSelectionItem drives the root layout's
 * selected state, and the preset stored in familySelectionItem supplies the label text. A single
 * mapBindings call finds all three views: the root and label by position, and the custom image
 * view by id into slot 2, which is passed up to FrameListBaseBinding. setVariable stores a value,
 * sets bit 0x1 or 0x2 and requests a rebind; executeBindings consumes the flags under the lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import common.BindingAdapters;
import app.model2.ResolutionPreset;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.allelix.foto.collagemaker.R;

/**
 * Binds variable 2 (Boolean) to the root's selected state and variable 1 (ResolutionPreset) to the label.
 * Dirty bits: 0x1 and 0x2 for those variables, 0x4 for the first full bind.
 */
public final class ImageSelectedBinding extends FrameListBaseBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    public final LinearLayout rootLayout;
    public final TextView labelView;
    
    public ImageSelectedBinding(final View root) {
        // Three slots; slot 2 is filled through viewIdMap and the other two by position.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIdMap));
    }
    
    // Takes the views mapped once by the public constructor.
    private ImageSelectedBinding(final View root, final Object[] bindings) {
        // The parent keeps the slot-2 image view; this class keeps the root layout and label from
        // slots 0 and 1.
        super(root, (AppCompatImageView) bindings[2]);
        dirtyFlags = -1L;
        (this.rootLayout = (LinearLayout)bindings[0]).setTag(null);
        (this.labelView = (TextView)bindings[1]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // 0x4 falls in both masks used by executeBindings, so the first pass sets both selected state
        // and label.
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
        final Boolean booleanValue = (Boolean)this.styleSelectionItem;
        // Stays null when the preset is null, so setText is still called, with null, on a preset
        // change.
        String label = null;
        final ResolutionPreset resolutionPreset = (ResolutionPreset)this.familySelectionItem;
        // Example: flags 0x1 give 5&1=1 and 6&1=0, so only the selected state is updated.
        final long selectedDirty = 5L & dirtyFlags;
        final long itemDirty = dirtyFlags & 0x6L;
        // getLabel is only called when the preset bit or the full-bind bit is set.
        if (itemDirty != 0L && resolutionPreset != null) {
            label = resolutionPreset.getLabel();
        }
        if (selectedDirty != 0L) {
            BindingAdapters.setSelected(this.rootLayout, booleanValue);
        }
        if (itemDirty != 0L) {
            TextViewBindingAdapter.setText(this.labelView, label);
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
        // Any id other than 1 or 2 returns false without setting a flag.
        boolean handled = true;
        if (2 == variableId) {
            this.styleSelectionItem = (Boolean)value;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(2);
            this.requestRebind();
        }
        else if (1 == variableId) {
            this.familySelectionItem = (ResolutionPreset)value;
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
    
    static {
        (viewIdMap = new SparseIntArray()).put(R.id.imageSelectedCustom, 2);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 sets both masks, so selected state and label are reapplied together.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
