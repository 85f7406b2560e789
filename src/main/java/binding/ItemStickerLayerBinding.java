package binding;

import android.view.View;

/** Binding of layout item_sticker_layer (see ItemDataBinding for its slots and variables). */
public final class ItemStickerLayerBinding extends ItemDataBinding {

    public ItemStickerLayerBinding(View root) {
        super(root);
    }
}
