/*
 * Binds a single ItemView to a BackgroundType and shows that type's icon and label resources.
 * setVariable stores the type and sets bit 0x1, while the constructor and invalidateAll set bit
 * 0x2. executeBindings runs when either bit is set and writes the icon and text together.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.allelix.foto.collagemaker.R;
import com.jibase.view.ItemView;
import app.model2.BackgroundType;

public final class ItemIconTextBinding extends SingleTargetBinding {

    @NonNull
    public final ItemView itemView;

    public long dirtyFlags = -1;

    public ItemIconTextBinding(@NonNull View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 1, null, null));
    }

    private ItemIconTextBinding(@NonNull View view, Object[] object) {
        super(view);

        // The root itself is the ItemView, the only slot in the array.
        itemView = (ItemView) object[0];
        itemView.setTag(null);

        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 0x2L;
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

        BackgroundType type = (BackgroundType) boundObject;
        int resId1 = 0;
        int resId2 = 0;
        // With a null type both resource ids stay 0, and the view is still written with 0 for both
        // the icon and the text.
        if((dirtyFlags & 0x3L) != 0) {
            if(type != null) {
                resId1 = type.getLabelRes();
                resId2 = type.getIconRes();
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            itemView.setItemIcon(resId2);
            itemView.setItemText(resId1);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if(dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int i) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only id 1 is accepted; the type is stored as boundObject in the base class.
        if (1 == variableId) {
            boundObject = (BackgroundType) value;
            synchronized (this) {
                dirtyFlags |= 1;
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
