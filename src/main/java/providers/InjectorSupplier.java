package providers;

/**
 * Gives the injector (AppUtils implements it).
 */
public interface InjectorSupplier {
    Object getInjector();
}
