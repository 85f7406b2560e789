package app.binding;

import android.view.View;

import binding.ItemDataBinding;

/** Binding of layout item_expand_color_palette (see ItemDataBinding for its slots and variables). */
public final class ColorPaletteBinding3 extends ItemDataBinding {

    public ColorPaletteBinding3(View root) {
        super(root);
    }
}
