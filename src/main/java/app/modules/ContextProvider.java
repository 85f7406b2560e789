package app.modules;

import android.content.Context;

import editor.context.ContextHolder;

/**
 * Provides the application context held by the component's context module.
 */
public final class ContextProvider {

    private ContextProvider() {
    }

    public static Context provideContext(ContextHolder module) {
        if (module.context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return module.context;
    }
}
