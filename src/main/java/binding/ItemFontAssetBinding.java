package binding;

import android.view.View;

/** Binding of layout item_font_asset (see ItemDataBinding for its slots and variables). */
public final class ItemFontAssetBinding extends ItemDataBinding {

    public ItemFontAssetBinding(View root) {
        super(root);
    }
}
