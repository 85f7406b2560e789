/*
 * Context-available listener that injects its target activity once, through the generated
 * component cast to IntroInjection.
 */
package app.intro;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.allelix.foto.collagemaker.ui.feature.intro.IntroActivity;

public final class IntroInjector implements OnContextAvailableListener {
    public final IntroBaseActivity target;

    public IntroInjector(IntroBaseActivity target) {
        this.target = target;
    }

    @Override
    public final void onContextAvailable(Context context) {
        IntroBaseActivity activity = this.target;
        if (activity.injected) {
            return;
        }
        // The flag is set before injecting, so a repeated callback returns early; the
        // IntroActivity cast fails for any other subclass.
        activity.injected = true;
        ((IntroInjection) activity.generatedComponent()).injectIntroActivity((IntroActivity) activity);
    }
}
