package binding;

import android.view.View;

/** Binding of layout item_folder (see ItemDataBinding for its slots and variables). */
public final class ItemFolderBinding extends ItemDataBinding {

    public ItemFolderBinding(View root) {
        super(root);
    }
}
