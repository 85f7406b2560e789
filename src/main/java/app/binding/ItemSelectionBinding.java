/*
 * Abstract base holding an adjust effect and a selection flag for subclasses that bind them; it
 * adds nothing else to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.Effect;

public abstract class ItemSelectionBinding extends ViewDataBinding {
    public Effect.AdjustEffect mItem;
    public Boolean mSelected;
    
    public ItemSelectionBinding(final View view) {
        super(null, view, 0);
    }
}
