package binding;

import android.view.View;

/** Binding of layout item_group_layer (see ItemDataBinding for its slots and variables). */
public final class ItemGroupLayerBinding extends ItemDataBinding {

    public ItemGroupLayerBinding(View root) {
        super(root);
    }
}
