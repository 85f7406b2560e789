/*
 * Component contract that injects dependencies into an IntroActivity instance.
 */
package app.intro;

import com.allelix.foto.collagemaker.ui.feature.intro.IntroActivity;

public interface IntroInjection {
    void injectIntroActivity(IntroActivity introActivity);
}
