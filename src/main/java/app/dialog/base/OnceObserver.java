/*
 * Wraps an observer so it is only called when the pending flag on the given OneShotLiveData is
 * set. That flag belongs to the live data, so every wrapper on the same instance reads and writes
 * one shared flag.
 */
package app.dialog.base;

import androidx.lifecycle.Observer;

public final class OnceObserver implements Observer {
    public final OneShotLiveData liveData;
    public final Observer observer;

    public OnceObserver(OneShotLiveData oneShotLiveData, Observer observer) {
        this.liveData = oneShotLiveData;
        this.observer = observer;
    }

    // Forwards the value only while the flag is set, then sets the flag.
    @Override
    public final void onChanged(Object obj) {
        OneShotLiveData oneShotLiveData = this.liveData;
        Observer observer = this.observer;
        if (oneShotLiveData.pending.get()) {
            observer.onChanged(obj);
        }
        oneShotLiveData.pending.set(true);
    }
}
