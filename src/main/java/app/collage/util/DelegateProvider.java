/*
 * Provider whose target is set after construction; get throws IllegalStateException while delegate
 * is still null.
 */
package app.collage.util;

public final class DelegateProvider implements Provider {

    public Provider delegate;

    @Override
    public final Object get() {

        Provider provider = this.delegate;

        if (provider == null) {
            throw new IllegalStateException();
        }

        return provider.get();
    }
}
