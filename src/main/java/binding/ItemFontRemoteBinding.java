package binding;

import android.view.View;

/** Binding of layout item_font_remote (see ItemDataBinding for its slots and variables). */
public final class ItemFontRemoteBinding extends ItemDataBinding {

    public ItemFontRemoteBinding(View root) {
        super(root);
    }
}
