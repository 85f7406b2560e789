/*
 * Builds a set lazily on the first get by calling each provider once, then drops the providers and
 * returns read-only views of that set.
 */
package di.provider;

import javax.inject.Provider;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class SetProvider<T> implements Provider {

    public volatile Set<T> values = null;

    public volatile Set<Provider<T>> providers = Collections.newSetFromMap(new ConcurrentHashMap<>());

    public SetProvider(Collection<Provider<T>> collection) {
        providers.addAll(collection);
    }

    @Override
    public final Object get() {
        if (values == null) {
            synchronized (this) {
                // This is the second check, done under the lock, so only one thread builds the
                // set.
                if (values == null) {
                    Set<T> built = Collections.newSetFromMap(new ConcurrentHashMap<>());
                    synchronized (this) {
                        for (Provider<T> provider : providers) {
                            // Duplicate values collapse into one entry, and a null value throws
                            // NullPointerException because the backing map is a ConcurrentHashMap.
                            built.add(provider.get());
                        }
                        // After this the providers are gone, and every later call relies only on
                        // values.
                        providers = null;
                    }
                    values = built;
                }
            }
        }
        return Collections.unmodifiableSet(values);
    }

}
