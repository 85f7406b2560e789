/*
 * Binds a color swatch card: the model's color int becomes the card background and a Boolean
 * payload toggles the image's visibility. setVariable stores a variable, sets its dirty bit and
 * requests a rebind. executeBindings then takes and clears the bits under the lock and updates
 * only the views whose mask matches. Bit 0x1 is the payload, 0x2 the model, and 0x4 the full pass
 * set by the constructor and invalidateAll.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import common.BindingAdapters;
import androidx.databinding.ViewDataBinding;

import com.allelix.foto.collagemaker.R;
import com.albevio.piceditor.photoeffect.view.FitWidthCardView;

import app.model.ColorData;

public final class CardColorBinding4 extends ContainerBinding {

    public long dirtyFlags = -1L;
    
    public final AppCompatImageView imageView;
    
    public CardColorBinding4(View view) {
        // Maps the layout's two views into a two-slot array, with the card at index 0 and the
        // image at index 1.
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, null));
    }

    private CardColorBinding4(View view, Object[] bindings) {
        super(view, (FitWidthCardView) bindings[0]);
        ((FitWidthCardView) container).setTag(null);
        imageView = (AppCompatImageView) bindings[1];
        imageView.setTag(null);
        view.setTag(R.id.dataBinding, this);

        synchronized (this) {
            dirtyFlags = 0x4L;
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

        final Boolean bool = (Boolean) payload;
        final ColorData colorData = (ColorData) model;
        int selectable = 0;

        // With no model the background stays 0, which as an ARGB int is fully transparent; a model
        // value of 0xFFFF0000 gives an opaque red card.
        if ((dirtyFlag & 0x6L) != 0 && colorData != null) {
            selectable = colorData.getValue();
        }
        if ((dirtyFlag & 0x6L) != 0) {
            ((FitWidthCardView) container).setCardBackgroundColor(selectable);
        }
        // Mask 0x5 fires on a payload change or on the full pass, so a model change alone leaves
        // the image's visibility as it was.
        if ((dirtyFlag & 0x5L) != 0) {
            BindingAdapters.setVisible(imageView, bool);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            payload = (Boolean) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
        else if (1 == variableId) {
            model = (ColorData) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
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
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
