package binding;

import android.view.View;

/** Binding of layout item_font_local (see ItemDataBinding for its slots and variables). */
public final class ItemFontLocalBinding extends ItemDataBinding {

    public ItemFontLocalBinding(View root) {
        super(root);
    }
}
