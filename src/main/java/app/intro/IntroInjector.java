package app.intro;

import com.allelix.foto.collagemaker.ui.feature.intro.IntroActivity;

public final class IntroInjector implements b.b_2 {
    public final IntroBaseActivity target;

    public IntroInjector(IntroBaseActivity target) {
        this.target = target;
    }

    @Override
    public final void a() {
        IntroBaseActivity activity = this.target;
        // The flag makes injection happen at most once per activity, even if this callback fires
        // again.
        if (activity.injected) {
            return;
        }
        activity.injected = true;
        ((IntroInjection) activity.f()).injectIntroActivity((IntroActivity) activity);
    }
}
