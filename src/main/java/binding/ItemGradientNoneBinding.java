package binding;

import android.view.View;

/** Binding of layout item_gradient_none (see ItemDataBinding for its slots and variables). */
public final class ItemGradientNoneBinding extends ItemDataBinding {

    public ItemGradientNoneBinding(View root) {
        super(root);
    }
}
