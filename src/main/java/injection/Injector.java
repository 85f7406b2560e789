package injection;

/**
 * Provides the object that performs injection.
 */
public interface Injector {
    Object provide();
}
