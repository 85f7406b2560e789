package binding;

import android.view.View;

/** Binding of layout item_text_template (see ItemDataBinding for its slots and variables). */
public final class ItemTextTemplateBinding extends ItemDataBinding {

    public ItemTextTemplateBinding(View root) {
        super(root);
    }
}
