package binding;

import android.view.View;

/** Binding of layout item_sticker_list (see ItemDataBinding for its slots and variables). */
public final class ItemStickerListBinding extends ItemDataBinding {

    public ItemStickerListBinding(View root) {
        super(root);
    }
}
