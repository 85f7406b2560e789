package com.applovin.exoplayer2.analytics;

import javax.inject.Provider;

import inject.Subscribable;

/**
 * Chains two subscribers of a LazyProvider: the earlier ones first, then the new one.
 */
public final class e0_2<T> implements Subscribable.Subscriber<T> {

    public final Subscribable.Subscriber<T> first;

    public final Subscribable.Subscriber<T> second;

    public e0_2(Subscribable.Subscriber<T> first, Subscribable.Subscriber<T> second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onProvided(Provider<T> provider) {
        first.onProvided(provider);
        second.onProvided(provider);
    }
}
