package app.binding;

import android.view.View;

import binding.ScreenDataBinding;

/** Binding of layout fragment_feature_text_color_palette: the screen finds its views by id (see ScreenDataBinding). */
public final class FragmentFeatureTextColorPaletteBinding extends ScreenDataBinding {

    public FragmentFeatureTextColorPaletteBinding(View root) {
        super(root, 1);
    }
}
