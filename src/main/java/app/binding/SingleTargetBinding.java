/*
 * Base for bindings that keep one bound object, either set later or, with the two-view
 * constructor, a target view given at construction.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTargetBinding extends ViewDataBinding {
    public Object boundObject;

    public SingleTargetBinding(View vg) {
        super(null, vg, 0);
    }

    public SingleTargetBinding(View vg, View viewTarget) {
        super(null, vg, 0);
        this.boundObject = viewTarget;
    }
}
