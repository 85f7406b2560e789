package binding;

import android.view.View;

/** Binding of layout item_quote_category (see ItemDataBinding for its slots and variables). */
public final class ItemQuoteCategoryBinding extends ItemDataBinding {

    public ItemQuoteCategoryBinding(View root) {
        super(root);
    }
}
