package binding;

import android.view.View;

/** Binding of layout item_layer_image (see ItemDataBinding for its slots and variables). */
public final class ItemLayerImageBinding extends ItemDataBinding {

    public ItemLayerImageBinding(View root) {
        super(root);
    }
}
