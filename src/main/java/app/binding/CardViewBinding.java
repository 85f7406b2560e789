/*
 * Binds a colour card: the color variable sets the card's background colour, and the visible
 * variable sets the selected state of the surrounding container. Each variable has its own dirty
 * bit, so a change to one only updates its own view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.allelix.foto.collagemaker.R;
import common.BindingAdapters;
import app.model.ColorData;

public final class CardViewBinding extends CardBaseBinding {
    public final CardView cardView;
    public final FrameLayout container;
    /**
     * Bit 1 is visible (variable 2), bit 2 is color (variable 1) and bit 4 is the full rebind;
     * masks 5 and 6 combine each variable bit with 4.
     */
    public long dirtyFlags;

    public CardViewBinding(View view) {
        super(view);
        this.dirtyFlags = -1L;
        Object[] objArr = ViewDataBinding.mapBindings(null, view, 2, null, null);
        this.container = (FrameLayout) objArr[0];
        this.container.setTag(null);
        this.cardView = (CardView) objArr[1];
        this.cardView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean visible = this.visible;
        ColorData colorData = this.color;
        int backgroundColor = 0;
        // A null color leaves 0 as the card colour. Example: setting only color gives dirty 2,
        // which passes mask 6 but not 5, so the container's selection is not touched.
        if ((6 & dirty) != 0 && colorData != null) {
            backgroundColor = colorData.getValue();
        }
        if ((5 & dirty) != 0) {
            // The selection (variable 2, ColorItem's isSelected) marks the whole container, not
            // only the card; an unselected colour stays shown.
            BindingAdapters.setSelected(this.container, visible);
        }
        if ((dirty & 6) != 0) {
            this.cardView.setCardBackgroundColor(backgroundColor);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Variables 2 and 1 are accepted, and each notifies its property id and schedules a rebind;
     * any other id returns false.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            this.visible = (Boolean) variable;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(2);
            requestRebind();
            return true;
        } else if (1 != variableId) {
            return false;
        } else {
            this.color = (ColorData) variable;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(1);
            requestRebind();
            return true;
        }
    }

    /**
     * Setting bit 4 refreshes both the selection and the colour on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
