package binding;

import android.view.View;

/** Binding of layout item_quote (see ItemDataBinding for its slots and variables). */
public final class ItemQuoteBinding extends ItemDataBinding {

    public ItemQuoteBinding(View root) {
        super(root);
    }
}
