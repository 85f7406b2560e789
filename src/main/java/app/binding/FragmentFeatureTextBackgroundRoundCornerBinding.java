package app.binding;

import android.view.View;

import binding.ScreenDataBinding;

/** Binding of layout fragment_feature_text_background_round_corner: the screen finds its views by id (see ScreenDataBinding). */
public final class FragmentFeatureTextBackgroundRoundCornerBinding extends ScreenDataBinding {

    public FragmentFeatureTextBackgroundRoundCornerBinding(View root) {
        super(root, 2);
    }
}
