package app.intro;

import androidx.lifecycle.r0_2;

public abstract class IntroBaseActivity extends e.f_2 implements cm.b_2 {

    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public IntroBaseActivity() {
        // The injector is registered during construction, so it is in place before any later
        // lifecycle step.
        n(new IntroInjector(this));
    }

    @Override
    public final Object f() {
        // Double-checked locking. The volatile field lets the unlocked read see a fully built
        // manager, and the lock ensures only one is created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return componentManager.f();
    }

    @Override
    public final r0_2.b_2 i() {
        return am.a_2.a(this, super.i());
    }
}
