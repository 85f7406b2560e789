package app.modules;

import android.app.Application;

import editor.context.ContextHolder;

/**
 * Provides the Application held by the component's context module.
 */
public final class ApplicationProvider {

    private ApplicationProvider() {
    }

    public static Application provideApplication(ContextHolder module) {
        return (Application) module.context.getApplicationContext();
    }
}
