package providers;

/**
 * Marker read before the injector is built, so the registry is initialised first.
 */
public final class InjectorHolder {
}
