/*
 * Binds a card that shows a color swatch, a label and a selection badge. setVariable stores one of
 * three values into fields inherited from TabbedPagerBinding, sets that value's dirty bit and
 * calls requestRebind. executeBindings later takes and clears the bits and refreshes only the
 * views whose inputs changed. Bit 0x8 means everything is stale; the constructor and invalidateAll
 * set it, so the first pass binds every view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import com.allelix.foto.collagemaker.R;

import common.BindingAdapters;
import app.model.ColorData;

public final class ColorBadgeCardBinding extends TabbedPagerBinding {

    public final CardView cardView;

    /**
     * Bits: 0x1 is the selection Boolean, 0x2 the label text, 0x4 the ColorData and 0x8 a full
     * rebind. Every read and write of this field holds the lock on this binding.
     */
    public long dirtyFlags = -1L;

    public final View badgeView;

    public ColorBadgeCardBinding(View view) {
        // mapBindings fills a 4-slot array from the inflated layout: slot 0 is the root
        // LinearLayout, 1 the CardView, 2 the badge view and 3 the label TextView.
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, null));
    }

    // The layout's views are mapped before the superclass constructor runs.
    private ColorBadgeCardBinding(View view, Object[] objArr) {
        super(view, (LinearLayout) objArr[0], (TextView) objArr[3]);

        ((LinearLayout) this.mContentView).setTag(null);

        this.cardView = (CardView) objArr[1];
        this.cardView.setTag(null);

        this.badgeView = (View) objArr[2];
        this.badgeView.setTag(null);

        ((TextView) this.mFooterView).setTag(null);

        // Storing the binding on the root under R.id.dataBinding lets the data binding library
        // find this instance from the view later.
        view.setTag(R.id.dataBinding, this);

        synchronized (this) {
            this.dirtyFlags = 0x8L;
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
            // The flags are read and cleared in one locked step, so a setVariable call that
            // arrives during binding marks a new pass instead of being lost.
            l = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        Boolean selected = (Boolean) this.mHeaderView;
        String str = (String) this.mPagerView;
        ColorData colorData = (ColorData) this.mListView;
        int backColor = 0;
        int textColor = 0;
        // Mask 0x9 is non-zero when the selection changed or on a full rebind. Example: after only
        // setVariable(8, "Red"), l is 0x2, so only l3 is non-zero and just the label text is
        // rebound.
        long l2 = l & 0x9L;
        if (l2 != 0x0L) {
            // safeUnbox treats a null Boolean as false, so an unset selection gives white label
            // text.
            boolean isSelected = ViewDataBinding.safeUnbox(selected);
            if (l2 != 0x0L) {
                l |= isSelected ? 32L : 16L;
            }
            TextView view = (TextView) this.mFooterView;
            // A selected card gets purple label text and an unselected one white; the color
            // resource is resolved through the label's context.
            int res = isSelected ? R.color.colorPurple2 : R.color.white;
            textColor = ViewDataBinding.getColorFromResource(view, res);
        }
        long l3 = l & 0xaL;
        long l4 = l & 0xcL;
        if (l4 != 0x0L) {
            // A null ColorData leaves backColor at 0, and the card receives 0 as its background
            // color.
            if (colorData != null) backColor = colorData.getValue();
        }
        if ((l & 0x9L) != 0x0L) {
            BindingAdapters.bindSelected((LinearLayout) this.mContentView, selected);
            BindingAdapters.setVisible(this.badgeView, selected);
            ((TextView) this.mFooterView).setTextColor(textColor);
        }
        if (l4 != 0x0L) {
            this.cardView.setCardBackgroundColor(backColor);
        }
        if (l3 != 0x0L) {
            TextViewBindingAdapter.setText((TextView) this.mFooterView, str);
        }
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int i) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {

        // Variable ids map to fields and dirty bits: 2 is the selection (0x1), 8 the label (0x2)
        // and 1 the color (0x4). Any other id returns false, which tells the caller the value was
        // not consumed.
        if (2 == variableId) {
            this.mHeaderView = (Boolean) value;

            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(2);
            this.requestRebind();

        } else if (8 == variableId) {
            this.mPagerView = (String) value;

            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(8);
            this.requestRebind();

        } else if (1 == variableId) {
            this.mListView = (ColorData) value;

            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            this.notifyPropertyChanged(1);
            this.requestRebind();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
