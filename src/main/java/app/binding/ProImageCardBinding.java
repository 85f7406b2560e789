/*
 * Binds a picture cell that loads a DecorationItem image and shows a pro badge based on a list of
 * Tier values. setVariable stores the list (variable 9) and the item (variable 1) into fields
 * inherited from StatePagerBinding, with bits 0x1 and 0x2. Bit 0x4 is the full rebind, set at
 * construction and by invalidateAll. executeBindings reloads the image only when the item changed
 * and recomputes the badge only when the list changed.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.view.FitWidthCardView;

import java.util.List;

import common.BindingAdapters;
import app.model.DecorationItem;
import app.model2.Tier;

public final class ProImageCardBinding extends StatePagerBinding {

    /**
     * Bits: 0x1 is the Tier list, 0x2 the DecorationItem and 0x4 a full rebind.
     */
    public long dirtyFlags = -1L;

    public final AppCompatImageView photoView;

    public final AppCompatImageView proBadgeView;

    public ProImageCardBinding(View view) {
        // Slot 0 is the root FitWidthCardView, slot 1 the photo and slot 2 the badge.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, null));
    }

    // The layout's views are mapped before the superclass constructor runs.
    private ProImageCardBinding(View view, Object[] objectArray) {
        super(view);

        ((FitWidthCardView) objectArray[0]).setTag(null);

        this.photoView = (AppCompatImageView) objectArray[1];
        this.photoView.setTag(null);

        this.proBadgeView = (AppCompatImageView) objectArray[2];
        this.proBadgeView.setTag(null);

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
        List<Tier> list = (List<Tier>) this.mStateView;
        DecorationItem decorationItem = (DecorationItem) this.mPagerView;
        boolean flag = false;

        long l2 = l & 0x5L;
        // The badge flag is true when the tiers lack FREE. Examples: [FREE] gives contains true,
        // flipped to false, so the flag is false. A null list leaves flag false, flipped to true.
        // An empty list also gives true.
        if (l2 != 0x0L) {
            if (list != null) flag = list.contains(Tier.FREE);
            flag ^= true;
        }
        // Mask 0x6 means the item changed or a full rebind is due; a null item is passed to
        // bindImage as null.
        if ((l & 0x6L) != 0x0L) {
            BindingAdapters.bindImage(this.photoView, decorationItem);
        }
        if (l2 != 0x0L) {
            BindingAdapters.setVisible(this.proBadgeView, flag);
        }
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int i) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Ids other than 9 and 1 return false and leave the flags unchanged.
        if (9 == variableId) {
            this.mStateView = (List<Tier>) value;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(9);
            this.requestRebind();
        } else if (1 == variableId) {
            this.mPagerView = (DecorationItem) value;
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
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
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
