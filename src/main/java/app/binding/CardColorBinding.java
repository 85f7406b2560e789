/*
 * Binds a two-view color card, in which a frame's visibility follows the visible variable and a
 * card's background follows color. Bits are 0x1 for visible set, 0x2 for color set and 0x4 for a
 * full rebind. setVariable marks these bits, and executeBindings updates only the view each bit
 * touches.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import common.BindingAdapters;
import app.model.ColorData;

import com.allelix.foto.collagemaker.R;

public final class CardColorBinding extends CardBaseBinding {

    public long mDirtyFlags = -1L;
    public final FrameLayout frameView;
    public final CardView cardView;

    public CardColorBinding(View root) {
        // Two slots: 0 is the root frame and 1 is the card, with no id-only views mapped.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, null));
    }

    private CardColorBinding(View root, Object[] bindings) {
        super(root);

        this.frameView = (FrameLayout) bindings[0];
        this.frameView.setTag(null);
        this.cardView = (CardView) bindings[1];
        this.cardView.setTag(null);

        root.setTag(R.id.dataBinding, CardColorBinding.this);


        synchronized (this) {
            // 0x4 makes the first pass apply both the visibility and the color.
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
        final Boolean visible = this.visible;

        // color
        final ColorData color = this.color;
        // color.getValue()
        int colorGetValue = 0;
        // 0x6 means color set or full rebind. A null color leaves 0, and setCardBackgroundColor(0)
        // gives a fully transparent background.
        if ((dirtyFlags & 0x6L) != 0 && color != null) {
            colorGetValue = color.getValue();
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // Passes the boxed Boolean as it is, so a null visible value reaches the adapter
            // unchanged.
            BindingAdapters.setVisible(this.frameView, visible);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.cardView.setCardBackgroundColor(colorGetValue);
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
        // Id 2 takes a Boolean and id 1 a ColorData, and the casts throw for any other type. Other
        // ids return false.
        if (2 == variableId) {
            this.visible = (Boolean) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else if (1 == variableId) {
            this.color = (ColorData) variable;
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
        // No observable fields are registered, so there is never a field change to act on.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
