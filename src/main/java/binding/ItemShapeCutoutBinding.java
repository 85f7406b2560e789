package binding;

import android.view.View;

/** Binding of layout item_shape_cutout (see ItemDataBinding for its slots and variables). */
public final class ItemShapeCutoutBinding extends ItemDataBinding {

    public ItemShapeCutoutBinding(View root) {
        super(root);
    }
}
