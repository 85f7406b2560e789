package binding;

import android.view.View;

/** Binding of layout item_frame (see ItemDataBinding for its slots and variables). */
public final class ItemFrameBinding extends ItemDataBinding {

    public ItemFrameBinding(View root) {
        super(root);
    }
}
