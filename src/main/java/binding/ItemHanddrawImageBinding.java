package binding;

import android.view.View;

/** Binding of layout item_alnoza_image (see ItemDataBinding for its slots and variables). */
public final class ItemHanddrawImageBinding extends ItemDataBinding {

    public ItemHanddrawImageBinding(View root) {
        super(root);
    }
}
