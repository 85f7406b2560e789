/*
 * Binds three variables from the superclass (a text string, a Boolean and a FileItem) onto a
 * card's divider, title and subtitle views. setVariable stores a value, ORs in that variable's
 * dirty bit and requests a rebind. executeBindings later takes and clears all dirty bits under the
 * lock and updates only the views whose inputs changed. The constructor and invalidateAll set the
 * full-bind bit, so the next pass touches every view.
 */
package app.binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.view.FitWidthCardView;

import common.BindingAdapters;
import app.model.FileItem;

public final class CardTextBinding extends TextBaseBinding {

    // Bits 1, 2 and 4: text, visible and item variables, bit 8: initial full bind.
    public long mDirtyFlags = -1;
    public final View divider;
    public final TextView titleView;
    public final TextView subtitleView;

    public CardTextBinding(View view) {
        // mapBindings collects 4 views from the inflated tree: slot 0 is the root card, and slots
        // 1 to 3 are the divider, title and subtitle.
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, null));
    }

    // The views are mapped once before the super constructor runs.
    private CardTextBinding(View view, Object[] bindings) {
        super(view);
        ((FitWidthCardView) bindings[0]).setTag(null);
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag(null);
        // Tagging the root with this binding lets a later lookup on the view return this same
        // instance.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Each mask tested in executeBindings (10, 12 and 9) includes bit 8, so setting only
            // this bit makes the first pass bind every view.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        int color = 0;
        String filePath = null;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a setVariable arriving
            // mid-bind sets fresh bits for the next pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String text = super.text;
        Boolean visible = super.visible;
        FileItem fileItem = super.viewModel;
        // Mask 10 is bit 2 (visible changed) or bit 8 (full bind).
        if ((j & 10) != 0) {
            // safeUnbox turns a null Boolean into false, so a null visible value takes the gray
            // branch below.
            boolean isVisible = ViewDataBinding.safeUnbox(visible);
            if ((j & 10) != 0) {
                j |= isVisible ? 32L : 16L;
            }
            // For example, visible true gives the trans colour as the subtitle background, and
            // false or null gives colorGray9.
            color = ViewDataBinding.getColorFromResource(this.subtitleView, isVisible ? R.color.trans : R.color.colorGray9);
        }
        // Mask 12 is bit 4 (item changed) or bit 8. A null item leaves filePath null, and that
        // null is still passed to setFontPath below.
        if ((12 & j) != 0 && fileItem != null) {
            filePath = fileItem.getFilePath();
        }
        if ((j & 10) != 0) {
            BindingAdapters.setVisible(this.divider, visible);
            this.subtitleView.setBackground(new ColorDrawable(color));
        }
        if ((12 & j) != 0) {
            BindingAdapters.setFontPath(this.titleView, filePath);
        }
        // Mask 9 is bit 1 (text changed) or bit 8.
        if ((j & 9) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, text);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        // No observable fields or LiveData are registered here, so there is no field change to
        // react to.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Variable ids 6, 2 and 1 select text, visible and item. Any other id returns false, which
        // tells the caller the variable is not handled here.
        if (6 == i) {
            super.text = (String) obj;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(6);
            requestRebind();
            return true;
        }
        if (2 == i) {
            super.visible = (Boolean) obj;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(2);
            requestRebind();
            return true;
        }
        // Reaching this check means the id was neither 6 nor 2, so only id 1 (the FileItem) is
        // left to accept.
        if (1 != i) {
            return false;
        }
        super.viewModel = (FileItem) obj;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(1);
        requestRebind();
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than ORing replaces any pending bits, because bit 8 alone already
            // covers every mask.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }
}
