/*
 * Abstract base holding an asset item and a selection flag, which subclasses such as
 * ImageItemBinding read in executeBindings.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.AssetItem;

public abstract class ColorItemBinding2 extends ViewDataBinding {
    public AssetItem mItem;
    public Boolean mSelected;
    
    public ColorItemBinding2(final View root) {
        super(null, root, 0);
    }
}
