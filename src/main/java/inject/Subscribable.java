package inject;

import javax.inject.Provider;

/**
 * A value that may arrive later: subscribers are told once its provider is available.
 */
public interface Subscribable<T> {

    void subscribe(Subscriber<T> subscriber);

    interface Subscriber<T> {
        void onProvided(Provider<T> provider);
    }
}
