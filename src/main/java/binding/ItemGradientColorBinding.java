package binding;

import android.view.View;

/** Binding of layout item_gradient_color (see ItemDataBinding for its slots and variables). */
public final class ItemGradientColorBinding extends ItemDataBinding {

    public ItemGradientColorBinding(View root) {
        super(root);
    }
}
