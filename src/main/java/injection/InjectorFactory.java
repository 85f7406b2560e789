package injection;

import supplier.ValueSupplier;

/**
 * Holds the supplier of the current Injector; until one is set, the injector provides nothing.
 */
public final class InjectorFactory {
    public static final InjectorFactory instance = new InjectorFactory();

    public ValueSupplier<Object> supplier = () -> (Injector) () -> null;
}
