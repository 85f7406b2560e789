/*
 * Data binding for an item layout that pushes two variables, a color-picker Boolean and a
 * FeatureItem, into the inherited container view through BindingAdapters. setVariable records
 * which variable changed as a bit in dirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits under the instance lock and reapplies only the adapters whose bits are
 * set. The constructor and invalidateAll set bit 0x8, which makes both adapters run.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import common.BindingAdapters;
import app.feature.FeatureItem;

import com.allelix.foto.collagemaker.R;
import com.jibase.view.ItemView;

import java.util.List;

public final class ItemViewBinding4 extends ComponentBinding {
    public final FrameLayout frameLayout2;
    /**
     * Bit 0x1 means the color picker changed, 0x4 means the feature changed and 0x8 means rebind
     * everything; the value stays -1 until the constructor sets 0x8. It is read and written only
     * under synchronized(this).
     */
    public long dirtyFlags = -1;

    public ItemViewBinding4(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, null));
    }

    // bindings[0] is the root FrameLayout, bindings[1] the bound ItemView
    private ItemViewBinding4(View root, Object[] bindings) {
        super(root, (ItemView) bindings[1]);
        this.frameLayout2 = (FrameLayout) bindings[0];
        frameLayout2.setTag(null);

        this.container.setTag(null);
        // Stores this binding on the root view under the dataBinding tag, so it can be looked up
        // from that view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags in one locked step means a setVariable call made during
        // binding sets a fresh bit that the next pass handles, so the change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }

        Boolean colorPicker = (Boolean) this.colorPicker;
        FeatureItem feature = (FeatureItem) this.frameLayout;
        // Example: after setVariable(2, true) the flags are 0x1; 0x1 & 0xc is 0, so the feature is
        // skipped, and 0x1 & 0x9 is 1, so only the color picker is reapplied. After the
        // constructor, 0x8 matches both masks.
        long dirtyFlagsEval2 = dirtyFlags & 0x9L;
        if ((dirtyFlags & 0xcL) != 0L) {
            BindingAdapters.setFeatureItem(this.container, feature);
        }
        if (dirtyFlagsEval2 != 0L) {
            BindingAdapters.setColorPicker(this.container, colorPicker);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean result = true;
        if (2 == variableId) {
            this.colorPicker = (Boolean) value;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else if (9 == variableId) {
            // Id 9 only stores the list: it sets no dirty bit, requests no rebind, and
            // executeBindings never reads it.
            this.boundValue = (List<Object>) value;
        } else if (1 == variableId) {
            this.frameLayout = (FeatureItem) value;
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else result = false;
        return result;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound here, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
