/*
 * Binds a decoration and a list of tiers to a card with two images. The first image shows the
 * decoration, and the second is shown only when the tiers do not include Tier.FREE. Variable 9
 * sets the list under bit 0x1, variable 1 sets the decoration under bit 0x2, and bit 0x4 marks a
 * full bind.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import common.BindingAdapters;
import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.view.FitWidthCardView;
import app.model.DecorationItem;
import app.model2.Tier;

import java.util.List;

public final class ItemBadgeBinding extends PagerStateBaseBinding {

    public long dirtyFlags = -1L;
    public final AppCompatImageView imageViewFirst;
    public final AppCompatImageView imageViewSecond;

    public ItemBadgeBinding(View v) {
        // Three slots are mapped: the root card and the two image views.
        this(v, ViewDataBinding.mapBindings(null, v, 3, null, null));
    }

    // Receives the views mapped from the layout's tags.
    private ItemBadgeBinding(View v, Object[] views) {
        super(null, v);
        FitWidthCardView fitWidthCardView = (FitWidthCardView) views[0];
        fitWidthCardView.setTag(null);
        this.imageViewFirst = (AppCompatImageView) views[1];
        this.imageViewFirst.setTag(null);
        this.imageViewSecond = (AppCompatImageView) views[2];
        this.imageViewSecond.setTag(null);
        v.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 0x4L;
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
        if (9 == variable) {
            this.primaryView = (List) variableBinding;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(9);
            requestRebind();
        } else if (1 == variable) {
            this.pager = (DecorationItem) variableBinding;
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        List<Tier> mReadTiers = (List) this.primaryView;
        DecorationItem mReadDecoration = (DecorationItem) this.pager;
        // Mask 0x5 is list-changed or full bind and drives the badge; mask 0x6 is
        // decoration-changed or full bind and drives the first image.
        long j = 0x5L & dirtyFlags;
        boolean z = false;
        if (j != 0x0L) {
            // The result is inverted after the check, so a null list makes the image visible. For
            // example, [FREE] hides the second image, while an empty list or one without FREE
            // shows it.
            if (mReadTiers != null) {
                z = mReadTiers.contains(Tier.FREE);
            }
            z = !z;
        }
        if ((dirtyFlags & 0x6L) != 0x0L) {
            // Called even when the decoration is null, so clearing it still reaches the adapter.
            common.BindingAdapters.setDecoration(this.imageViewFirst, mReadDecoration);
        }
        if (j != 0x0L) {
            BindingAdapters.setVisible(this.imageViewSecond, z);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
