package binding;

import android.view.View;

/** Binding of layout item_alnoza_category (see ItemDataBinding for its slots and variables). */
public final class ItemHanddrawCategoryBinding extends ItemDataBinding {

    public ItemHanddrawCategoryBinding(View root) {
        super(root);
    }
}
