package com.applovin.exoplayer2.analytics;

import com.applovin.exoplayer2.MediaMetadata;
import com.applovin.exoplayer2.util.ListenerSet;

import components.Provider;
import components.Subscribable;

import di.provider.LazyProvider;

public final class PairCallback implements ListenerSet.Event, Subscribable.Subscriber {

    public final Object first;

    public final Object second;

    public PairCallback(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void invoke(Object obj) {
        AnalyticsCollector.notifyMediaMetadataChanged((AnalyticsListener.EventTime) this.first, (MediaMetadata) this.second, (AnalyticsListener) obj);
    }

    @Override
    public final void onEvent(Provider provider) {
        // Fans one event out to two subscribers, first then second. If first throws, second is not
        // notified.
        Subscribable.Subscriber subscriber = (Subscribable.Subscriber) this.first;
        Subscribable.Subscriber subscriber2 = (Subscribable.Subscriber) this.second;
        int i = LazyProvider.STATE_UNSET;
        subscriber.onEvent(provider);
        subscriber2.onEvent(provider);
    }
}
