/*
 * Delivers one stored analytics event to each listener. ListenerSet calls invoke once per
 * AnalyticsListener, and kind picks which AnalyticsCollector notifier gets the stored event time
 * and argument.
 */
package com.applovin.exoplayer2.analytics;

import com.applovin.exoplayer2.Player;
import com.applovin.exoplayer2.decoder.DecoderCounters;
import com.applovin.exoplayer2.util.ListenerSet;

public final class DispatchCallback implements ListenerSet.Event {

    /**
     * 0 means decoder enabled with a DecoderCounters argument. Any other value means available
     * commands changed with a Player.Commands argument, so argument must match kind.
     */
    public final int kind;

    public final AnalyticsListener.EventTime eventTime;

    public final Object argument;

    public DispatchCallback(AnalyticsListener.EventTime eventTime, Object obj, int i) {
        this.kind = i;
        this.eventTime = eventTime;
        this.argument = obj;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                AnalyticsCollector.notifyDecoderEnabled(this.eventTime, (DecoderCounters) this.argument, (AnalyticsListener) obj);
                return;
            default:
                AnalyticsCollector.notifyAvailableCommandsChanged(this.eventTime, (Player.Commands) this.argument, (AnalyticsListener) obj);
                return;
        }
    }
}
