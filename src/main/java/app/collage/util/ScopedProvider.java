/*
 * Wraps a factory so its object is created once and then cached, using double-checked locking on
 * the volatile instance field. The UNINITIALIZED sentinel tells "not yet created" apart from a
 * null result, so a factory that returns null has that null cached too. After the first creation
 * the factory reference is dropped. asScoped returns an existing ScopedProvider unchanged,
 * avoiding double wrapping.
 */
package app.collage.util;

public final class ScopedProvider implements Provider {

    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance = UNINITIALIZED;
    public volatile Provider factory;


    @Override
    public final Object get() {

        Object object = this.instance;

        if (object == UNINITIALIZED) {

            synchronized (this) {

                object = this.instance;

                if (object == UNINITIALIZED) {

                    object = this.factory.get();

                    // The lock is reentrant, so a recursive get during creation on the same thread
                    // may already have stored a value; a different result is rejected rather than
                    // silently replaced.
                    Object current = this.instance;

                    if (current != UNINITIALIZED && current != object) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning " +
                        "different results: " + current + " & " + object + ". " +
                                "This is likely due to a circular dependency.");
                    }

                    this.instance = object;

                    // Clearing the factory lets it and its dependencies be garbage collected;
                    // later calls see instance set and never read factory again.
                    this.factory = null;
                }
            }
        }

        return object;
    }

    public ScopedProvider(Provider factory) {
        this.factory = factory;
    }

    public static Provider asScoped(Provider provider) {

        if (provider instanceof ScopedProvider) {
            return provider;
        }

        return new ScopedProvider(provider);
    }
}
