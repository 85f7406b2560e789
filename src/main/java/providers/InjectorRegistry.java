package providers;

/**
 * Registry initialised before the first injector request.
 */
public final class InjectorRegistry {
    public static final InjectorHolder holder = new InjectorHolder();

    private InjectorRegistry() {
    }
}
