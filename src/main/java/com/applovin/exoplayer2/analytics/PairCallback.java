/*
 * Fans one provided Provider out to two subscribers, first and then second, so both receive the
 * same instance in that order.
 */
package com.applovin.exoplayer2.analytics;

import javax.inject.Provider;

import inject.Subscribable;

import di.provider.LazyProvider;

public final class PairCallback implements Subscribable.Subscriber {

    /**
     * Both fields must be Subscribable.Subscriber instances, because they are cast on every
     * onProvided call.
     */
    public final Object first;

    public final Object second;

    public PairCallback(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onProvided(Provider provider) {
        Subscribable.Subscriber subscriber = (Subscribable.Subscriber) this.first;
        Subscribable.Subscriber subscriber2 = (Subscribable.Subscriber) this.second;
        int i = LazyProvider.CLASS_INIT;
        subscriber.onProvided(provider);
        subscriber2.onProvided(provider);
    }
}
