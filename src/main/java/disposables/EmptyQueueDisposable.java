/*
 * A queue that is always empty and a disposable whose dispose does nothing. Its two constants
 * differ only in isDisposed. error hands INSTANCE to an observer as its subscription and then
 * signals the error.
 */
package disposables;

import io.reactivex.internal.fuseable.QueueDisposable;
import io.reactivex.Observer;

/**
 * Represents a QueueDisposable which doesn't contain any items.
 */
public enum EmptyQueueDisposable implements QueueDisposable<Object> {
    INSTANCE,
    NEVER;

    @Override
    public final boolean offer(Object v) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final boolean offer(Object v1, Object v2) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final Object poll() throws Exception {
        return null; // deliberately returning null to indicate emptiness
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final void clear() {
    }

    @Override
    public final void dispose() {
    }

    @Override
    public final boolean isDisposed() {
        // INSTANCE reports disposed; NEVER reports not disposed.
        return this == INSTANCE;
    }

    @Override
    public final int requestFusion(int mode) {
        // Keeps only bit 2 of the requested mode: a request of 3 yields 2, and a request of 1
        // yields 0.
        return mode & 2;
    }

    public static void error(Throwable e, Observer<?> s) {
        // onSubscribe must come before onError, as the Observer protocol requires.
        s.onSubscribe(INSTANCE);
        s.onError(e);
    }
}
