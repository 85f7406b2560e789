/*
 * Wraps a delegate provider that may start as AbsentProvider.INSTANCE. get() forwards to the
 * current delegate. subscribe hands the delegate to a subscriber at once, or chains the subscriber
 * onto the earlier ones while the delegate is still absent.
 */
package di.provider;

import javax.inject.Provider;
import inject.Subscribable;

import com.applovin.exoplayer2.analytics.PairCallback;

public final class LazyProvider<T> implements Provider<T>, Subscribable<T> {

    /**
     * AbsentProvider.get reads this field only to force this class to be initialised.
     */
    public static final int CLASS_INIT;

    public Subscribable.Subscriber<T> subscribers;

    /**
     * Marked volatile so the unlocked check in subscribe sees the latest delegate.
     */
    public volatile Provider<T> delegate;

    static {
        CLASS_INIT = 0;
    }

    public LazyProvider(Subscribable.Subscriber<T> subscriber, Provider<T> provider) {
        this.subscribers = subscriber;
        this.delegate = provider;
    }

    @Override
    public final void subscribe(Subscribable.Subscriber<T> src0) {
        Provider<T> provider = this.delegate;
        AbsentProvider src = AbsentProvider.INSTANCE;
        // This is the fast path without a lock: the delegate is already present, so it is
        // delivered right away.
        if (provider != src) {
            src0.onProvided(provider);
            return;
        }
        Provider available = null;
        Provider<T> provider0;
        // The delegate is read again under the lock, so a subscriber cannot be stored after the
        // delegate has arrived.
        synchronized (this) {
            provider0 = this.delegate;
            if (provider0 != src) {
                available = provider0;
            } else {
                Subscribable.Subscriber<T> a = this.subscribers;
                // While the delegate is still absent, the subscriber is stored with the earlier
                // subscribers in a new PairCallback.
                this.subscribers = new PairCallback(a, src0);
            }
        }
        if (available != null)
            src0.onProvided(provider0);
    }

    @Override
    public final T get() {
        Provider<T> a = this.delegate;
        // While the delegate is absent, this returns the null that AbsentProvider.get gives back.
        return a.get();
    }


}
