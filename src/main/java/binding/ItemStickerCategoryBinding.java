package binding;

import android.view.View;

/** Binding of layout item_sticker_category (see ItemDataBinding for its slots and variables). */
public final class ItemStickerCategoryBinding extends ItemDataBinding {

    public ItemStickerCategoryBinding(View root) {
        super(root);
    }
}
