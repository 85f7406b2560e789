package binding;

import android.view.View;

/** Binding of layout item_frame_category (see ItemDataBinding for its slots and variables). */
public final class ItemFrameCategoryBinding extends ItemDataBinding {

    public ItemFrameCategoryBinding(View root) {
        super(root);
    }
}
