package disposables;

import io.reactivex.exceptions.ProtocolViolationException;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.disposables.Disposable;

/**
 * Utility methods to work with Disposables atomically.
 */
public enum DisposableHelper implements Disposable {
    /**
     * The singleton instance representing a terminal, disposed state.
     */
    DISPOSED;

    @Override
    public boolean isDisposed() {
        return true;
    }

    /**
     * Atomically updates the target field from null to the non-null
     * next Disposable, or disposes next if the field already holds a Disposable.
     * An error is reported if the field was set but not disposed.
     * @param field the target field
     * @param next the Disposable to set atomically
     * @return true if successful, false if the target field is not null
     * @see #replace(AtomicReference, Disposable)
     */
    public static boolean set(AtomicReference<Disposable> field, Disposable next) {
        // A null next fails here, before anything is stored, because null is what marks the field
        // as empty.
        Objects.requireNonNull(next, "d is null");
        // Only an empty field accepts next. Any existing value, including DISPOSED, gets next
        // disposed immediately so it is not left running.
        if (!field.compareAndSet(null, next)) {
            next.dispose();
            // Finding DISPOSED is an expected race with cancellation. Any other occupant means set
            // was called twice, and that is reported as a protocol violation.
            if (field.get() != DISPOSED) {
                RxJavaPlugins.onError(new ProtocolViolationException("Disposable already set!"));
            }
            return false;
        }
        return true;
    }

    /**
     * Atomically disposes the Disposable belonging to the field.
     * @param field the target field
     * @return true if the Disposable was disposed by this call, false
     *             if the field was already disposed
     */
    public static boolean disposeAtomic(AtomicReference<Disposable> field) {
        // The plain read skips the write when the field is already disposed. getAndSet then
        // decides which caller wins, so the old Disposable is disposed exactly once.
        Disposable toDispose = field.get();
        if (toDispose != DISPOSED) {
            toDispose = field.getAndSet(DISPOSED);
            if (toDispose != DISPOSED) {
                // An empty field still counts as disposed by this call and returns true.
                if (toDispose != null) {
                    toDispose.dispose();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the new Disposable on the field without disposing the old content,
     * or disposes the new Disposable if the field has been disposed.
     * @param field the target field
     * @param next the Disposable to set atomically
     * @return true if successful, false if the target field is DISPOSED
     * @see #set(AtomicReference, Disposable)
     */
    public static boolean replace(AtomicReference<Disposable> field, Disposable next) {
        // This is a compare-and-set retry loop. Unlike set, it overwrites the previous Disposable
        // without disposing it, so the caller stays responsible for the old value.
        Disposable current;
        for (;;) {
            current = field.get();
            if (current == DISPOSED) {
                // A null next is accepted here; storing it just empties the field.
                if (next != null) {
                    next.dispose();
                }
                return false;
            }
            if (field.compareAndSet(current, next)) {
                return true;
            }
        }
    }

    /**
     * Checks whether next may be assigned when current is the existing Disposable.
     * Reports an error if next is null; disposes next and reports an error
     * if current is not null.
     *
     * @param current the current Disposable, null if allowed to set
     * @param next the next Disposable, null not allowed
     * @return true if next can be assigned to current, false otherwise
     */
    public static boolean reportDisposableSet(Disposable current, Disposable next) {
        if (next == null) {
            RxJavaPlugins.onError(new NullPointerException("next is null"));
            return false;
        }

        if (current != null) {
            next.dispose();
            RxJavaPlugins.onError(new ProtocolViolationException("Disposable already set!"));
            return false;
        }
        return true;
    }

    /**
     * Checks if the Disposable is the singleton instance of DISPOSED.
     * @param d the disposable instance to check
     * @return true if the Disposable is the singleton instance DISPOSED
     */
    public static boolean isDisposedValue(Disposable d) {
        return d == DISPOSED;
    }

    /**
     * DISPOSED is only a marker, so disposing it has no effect. That lets it sit in a field and be
     * disposed like any other value.
     */
    @Override
    public final void dispose() {
        // deliberately no-op
    }
}
