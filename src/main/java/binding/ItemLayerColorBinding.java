package binding;

import android.view.View;

/** Binding of layout item_layer_color (see ItemDataBinding for its slots and variables). */
public final class ItemLayerColorBinding extends ItemDataBinding {

    public ItemLayerColorBinding(View root) {
        super(root);
    }
}
