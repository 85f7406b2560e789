/*
 * Abstract base for a binding with no child-view fields, passing zero observable slots to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBinding extends ViewDataBinding {

    public SingleViewBinding(View root) {
        super(null, root, 0);
    }

    public SingleViewBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

}
