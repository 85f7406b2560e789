/*
 * Abstract item binding base with no observed local fields, carrying a ColorGradient and a flag
 * for subclasses.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.ColorGradient;

public abstract class ItemBindingBase extends ViewDataBinding {

    public ColorGradient mImage;
    public Boolean mFlag;

    public ItemBindingBase(View view) {
        super((Object) null, view, 0);
    }
}
