/*
 * Binds a thumbnail card: an image location string is loaded into the thumbnail and a list of Tier
 * values decides whether the pro badge shows. Bit 0x2 is the tier list, 0x4 the image string and
 * 0x8 the full pass, so mask 0xa covers the badge and mask 0xc covers the thumbnail.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import common.BindingAdapters;
import androidx.databinding.ViewDataBinding;

import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.view.FitWidthCardView;

import java.util.List;

import app.model2.Tier;

public final class ItemBadgeBinding2 extends FrameListBaseBinding {

    public long dirtyFlags = -1L;
    
    public final AppCompatImageView proBadge;
    
    public final AppCompatImageView thumbnail;

    public ItemBadgeBinding2(View view) {
        // Three slots: the card at 0, the thumbnail at 1 and the badge at 2.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, null));
    }

    private ItemBadgeBinding2(View view, Object[] bindings) {
        super(view);
        ((FitWidthCardView) bindings[0]).setTag(null);
        thumbnail = (AppCompatImageView) bindings[1];
        thumbnail.setTag(null);
        proBadge = (AppCompatImageView) bindings[2];
        proBadge.setTag(null);
        view.setTag(R.id.dataBinding, this);

        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlag;
        synchronized (this) {
            dirtyFlag = dirtyFlags;
            dirtyFlags = 0;
        }

        final List<Tier> list = (List<Tier>) styleSelectionItem;
        final String string = (String) familySelectionItem;
        boolean hasFree = false;
        boolean pro = false;
        
        // The badge shows when the item is not free
        if ((dirtyFlag & 0xaL) != 0) {
            // A null list counts as having no FREE tier, so the badge shows. Example: [FREE] hides
            // the badge, while an empty list or null shows it.
            if (list != null) {
                hasFree = list.contains(Tier.FREE);
            }
            pro = !hasFree;
        }
        // The thumbnail reloads only when the image string changes or on the full pass, not when
        // the tier list changes.
        if ((dirtyFlag & 0xcL) != 0) {
            BindingAdapters.loadImage(thumbnail, string);
        }
        if ((dirtyFlag & 0xaL) != 0) {
            BindingAdapters.setVisible(proBadge, pro);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            // Id 7 is stored without a dirty bit or a rebind; executeBindings never reads it.
            familySelectionRecyclerView = (Boolean) variable;
        }
        else if (9 == variableId) {
            // The tier list and the image each set their own bit, notify their id and request a
            // rebind; the view work itself waits for executeBindings.
            this.styleSelectionItem = (List<Tier>) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(9);
            requestRebind();
        }
        else if (1 == variableId) {
            this.familySelectionItem = (String) variable;
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
