package app.binding;

import android.view.View;

import binding.ScreenDataBinding;

/** Binding of layout activity_adjust_progress_glitch: the screen finds its views by id (see ScreenDataBinding). */
public final class ActivityAdjustProgressGlitchBinding extends ScreenDataBinding {

    public ActivityAdjustProgressGlitchBinding(View root) {
        super(root, 1);
    }
}
