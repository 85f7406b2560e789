/*
 * Binds a color swatch row. A Boolean selection value goes to the FrameLayout container through
 * BindingAdapters.bindSelected, and a ColorData's value becomes the CardView's background color.
 * setVariable stores them with bits 1 and 2, the constructor and invalidateAll use bit 4, and
 * executeBindings applies each value only when its own bit or bit 4 is set.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.model.ColorData;
import common.BindingAdapters;

import com.allelix.foto.collagemaker.R;

public final class ColoredCardBinding extends CardBaseBinding {
    public final FrameLayout container;
    public final CardView cardView;
    public long dirtyFlags;

    public ColoredCardBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 2, null, null));
    }

    private ColoredCardBinding(View rootView, Object[] bindings) {
        super(rootView);
        this.dirtyFlags = -1L;
        this.container = (FrameLayout) bindings[0];
        this.container.setTag((Object) null);
        this.cardView = (CardView) bindings[1];
        this.cardView.setTag((Object) null);
        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 4 is in both masks in c(), so the first pass sets both the selection and the
            // card color.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        int backgroundColor;
        ColorData colorData;
        Boolean visible;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        visible = this.visible;
        colorData = this.color;
        // With no ColorData, backgroundColor stays 0, and a color pass writes that 0, which as an
        // ARGB int is fully transparent.
        backgroundColor = 0;
        // 5 is 1|4 for the selection and 6 is 2|4 for color. For example, after the constructor dirty
        // is 4, so both masks are non-zero.
        long visibleDirty = dirty & 5L;
        long noChange = 0L;
        boolean visibleChanged = visibleDirty != noChange;
        long colorDirty = 6L & dirty;
        boolean colorChanged = colorDirty != noChange;
        if (colorChanged && colorData != null) {
            backgroundColor = colorData.getValue();
        }
        // After setVariable(1, color) dirty is 2, so the color is read and written while the
        // selection is skipped, because 2 & 5 is 0.
        if (visibleChanged) {
            // The row's selected state (ViewAdapters had setVisible beside this bindFlag); hiding an
            // unselected row left the list empty.
            BindingAdapters.bindSelected(this.container, visible);
        }
        if (colorChanged) {
            this.cardView.setCardBackgroundColor(backgroundColor);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = this.dirtyFlags != 0L;
            return pending;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never schedules a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returns true for id 2 (selection) and id 1 (color), and false for any other id.
        boolean handled = true;
        if (2 == variableId) {
            this.visible = (Boolean) value;
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }

            this.notifyPropertyChanged(2);
            this.requestRebind();
        } else if (1 == variableId) {
            this.color = (ColorData) value;
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }

            this.notifyPropertyChanged(1);
            this.requestRebind();
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 reapplies both the selection and the color on the next pass.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
