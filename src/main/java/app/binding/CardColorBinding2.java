/*
 * Binds a color item to one card view, painting the card background with the item's color value.
 * setVariable stores the item and marks bit 0x1, while the constructor and invalidateAll mark bit
 * 0x2. executeBindings applies the color when either bit is set.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.view.FitWidthCardView;

import app.model.ColorData;

public final class CardColorBinding2 extends SingleTargetBinding {

    public long dirtyFlags = -1L;
    public final FitWidthCardView cardView1;

    public CardColorBinding2(View v) {
        // One slot is mapped: the root card view.
        this(v, ViewDataBinding.mapBindings(null, v, 1, null, null));
    }

    // Receives the views mapped from the layout's tags.
    private CardColorBinding2(View v, Object[] views) {
        super(v);
        this.cardView1 = (FitWidthCardView) views[0];
        this.cardView1.setTag(null);
        v.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0x0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variable, Object variableBinding) {
        boolean z = true;
        if (1 == variable) {
            this.boundObject = (ColorData) variableBinding;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0x0L;
        int value = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        ColorData mItem = (ColorData) this.boundObject;
        // Mask 0x3 covers both the item bit and the full-bind bit, so either one repaints the
        // card.
        long j = 0x3L & dirtyFlags;
        // With no item bound the value stays 0, which as an ARGB color int is fully transparent,
        // so clearing the item clears the card color.
        if (!(j == 0x0L || mItem == null)) {
            value = mItem.getValue();
        }
        if (j != 0x0L) {
            this.cardView1.setCardBackgroundColor(value);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
