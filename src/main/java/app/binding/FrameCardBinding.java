/*
 * Binds a selectable frame cell: a FrameLayout whose selected state follows a Boolean, and a
 * CardView whose background follows a ColorData. setVariable stores each value into fields
 * inherited from PagerStateBaseBinding, marks a dirty bit and requests a rebind. executeBindings
 * then updates only the view whose value changed.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.allelix.foto.collagemaker.R;

import common.BindingAdapters;
import app.model.ColorData;

public final class FrameCardBinding extends PagerStateBaseBinding {

    /**
     * Bits: 0x1 is the selection Boolean (variable 2), 0x2 the ColorData (variable 1) and 0x4 a
     * full rebind, which the constructor and invalidateAll set.
     */
    public long dirtyFlags = -1L;

    public final FrameLayout frameView;

    public final CardView cardView;

    public FrameCardBinding(View view) {
        // The 2-slot array holds the root FrameLayout in slot 0 and the CardView in slot 1.
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, null));
    }

    // The layout's views are mapped before the superclass constructor runs.
    private FrameCardBinding(View view, Object[] objArr) {
        super(null, view);

        this.frameView = (FrameLayout) objArr[0];
        this.frameView.setTag(null);

        this.cardView = (CardView) objArr[1];
        this.cardView.setTag(null);

        view.setTag(R.id.dataBinding, this);

        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        // pager and primaryView hold the bound Boolean and ColorData, as setVariable stores them.
        Boolean boundState = (Boolean) this.pager;
        ColorData backgroundColor = (ColorData) this.primaryView;
        int backColor = 0;
        // Mask 0x5 means the selection changed or a full rebind is due, and 0x6 means the color
        // changed or a full rebind is due. Example: setVariable(1, color) sets 0x2, so only the
        // card background is reapplied.
        long l2 = l & 0x5L;
        long l3 = l & 0x6L;
        if (l3 != 0x0L) {
            // A null ColorData gives the card a background color of 0.
            if (backgroundColor != null) backColor = backgroundColor.getValue();
        }
        if (l2 != 0x0L) {
            // The Boolean is passed without unboxing, so a null selection reaches bindSelected as
            // null.
            BindingAdapters.bindSelected(this.frameView, boundState);
        }
        if (l3 != 0x0L) {
            this.cardView.setCardBackgroundColor(backColor);
        }
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int i) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (2 == variableId) {
            this.pager = (Boolean) value;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(2);
            this.requestRebind();

        } else if (1 == variableId) {
            this.primaryView = (ColorData) value;
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(1);
            this.requestRebind();
        } else {
            // An unrecognised id leaves the flags untouched and reports that the value was not
            // consumed.
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
