/*
 * Shows one adjust effect as an ItemView row, taking its icon resource and label from the effect's
 * type and passing the selected flag to BindingAdapters.bindSelected. Setting either variable
 * marks its bit and requests a rebind, and executeBindings then refreshes only the parts whose bit
 * is set.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import common.BindingAdapters;
import app.model.Effect;
import app.adjust.AdjustType;

import com.allelix.foto.collagemaker.R;
import com.jibase.view.ItemView;

/**
 * Binds an AdjustEffect to an ItemView. Dirty bits: 0x1 selected set, 0x2 item set, 0x4 initial
 * bind.
 */
public final class ItemViewBinding2 extends ItemSelectionBinding {

    public long mDirtyFlags = -1L;
    public final ItemView itemView;

    public ItemViewBinding2(View root) {
        // Two slots: the root LinearLayout and the ItemView.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, null));
    }

    private ItemViewBinding2(View root, Object[] bindings) {
        super(root);

        ((LinearLayout) bindings[0]).setTag(null);
        this.itemView = (ItemView) bindings[1];
        this.itemView.setTag(null);

        root.setTag(R.id.dataBinding, ItemViewBinding2.this);


        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }

        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // visible
        final Boolean visible = this.mSelected;

        // item
        final Effect.AdjustEffect item = this.mItem;

        // item.type != null ? item.type.label : null
        String itemTypeItemTypeLabel = null;
        // item.type != null ? item.type.iconRes : 0
        int itemTypeItemTypeIconRes = 0;
        // The label and icon are read only when the item changed or on a full rebind. A null item,
        // or an item with a null type, leaves the label null and the icon 0.
        if ((dirtyFlags & 0x6L) != 0) {
            // item.type
            final AdjustType itemType = (item) != (null)
                    ? item.type
                    : null;
            if (itemType != null) {
                itemTypeItemTypeLabel = itemType.getLabel();
                itemTypeItemTypeIconRes = itemType.getIconRes();
            }
        }

        // 0x5 means selected set or full rebind, and the boxed Boolean is passed on as it is, null
        // included.
        if ((dirtyFlags & 0x5L) != 0) {
            // The row's selected state; hiding an unselected row left one kind in the list.
            BindingAdapters.bindSelected(this.itemView, visible);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The icon and text are always set together from the same type, so the row never mixes
            // values from two items.
            this.itemView.setItemIcon(itemTypeItemTypeIconRes);
            this.itemView.setItemText(itemTypeItemTypeLabel);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 sets selected and id 1 sets item. Any other id returns false.
        if (2 == variableId) {
            this.mSelected = (Boolean) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else if (1 == variableId) {
            // The item must be an Effect.AdjustEffect or null, because the cast throws for any
            // other type.
            this.mItem = (Effect.AdjustEffect) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never apply here.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone matches both masks in executeBindings, so every part of the row is
            // refreshed.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
