package binding;

import android.view.View;

/** Binding of layout item_gradient_image (see ItemDataBinding for its slots and variables). */
public final class ItemGradientImageBinding extends ItemDataBinding {

    public ItemGradientImageBinding(View root) {
        super(root);
    }
}
