package di.provider;

import javax.inject.Provider;

public final class AbsentProvider implements Provider {
    
    /**
     * A single shared marker instance; LazyProvider checks for it by identity.
     */
    public static final AbsentProvider INSTANCE = new AbsentProvider();

    @Override
    public final Object get() {
        // touches LazyProvider so that its class gets initialised
        int classInit = LazyProvider.CLASS_INIT;
        return null;
    }
    
}
