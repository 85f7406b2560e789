package binding;

import android.view.View;

/** Binding of layout item_font_progress (see ItemDataBinding for its slots and variables). */
public final class ItemFontProgressBinding extends ItemDataBinding {

    public ItemFontProgressBinding(View root) {
        super(root);
    }
}
