package disposables;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;

/**
 * A Disposable container that allows atomically updating/replacing a Disposable with another.
 */
public final class SequentialDisposable extends AtomicReference<Disposable> implements Disposable {

    /**
     * Constructs an empty SequentialDisposable.
     */
    public SequentialDisposable() {
        // Default constructor of AtomicReference.
    }

    /**
     * Constructs a SequentialDisposable with the initial Disposable provided.
     * @param initialDisposable the initial Disposable, null allowed
     */
    public SequentialDisposable(Disposable initialDisposable) {
        // lazySet is enough here because the object is not yet shared during construction.
        lazySet(initialDisposable);
    }

    /**
     * Returns true if the container has been disposed.
     * @return true if this container has been disposed
     */
    @Override
    public boolean isDisposed() {
        // This is true only once DISPOSED has been stored. A null or any other Disposable means
        // the container is still active.
        return DisposableHelper.isDisposedValue(get());
    }

    @Override
    public void dispose() {
        // Disposes the current content at most once and leaves DISPOSED behind.
        DisposableHelper.disposeAtomic(this);
    }
}
