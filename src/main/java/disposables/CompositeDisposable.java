/*
 * Collects disposables so they can be disposed together. add stores each one in a lazily created
 * list. After dispose has run, add disposes each newcomer immediately and returns false. The
 * disposed flag is read without the lock as a fast path and checked again inside synchronized
 * blocks. dispose swaps the list out under the lock and then disposes the items outside it.
 * Failures in that loop are gathered, so every item is still disposed before any error is
 * rethrown.
 */
package disposables;

import common.BindingAdapters;

import io.reactivex.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.ExceptionHelper;

/**
 * A disposable container that can hold onto multiple other disposables.
 */
public final class CompositeDisposable implements Disposable, DisposableContainer {

    /**
     * This list is null until the first add and again after dispose, and it is guarded by this
     * object's lock.
     */
    public LinkedList disposables;

    public volatile boolean disposed;

    @Override
    public boolean add(Disposable d) {
        if (!disposed) {
            synchronized (this) {
                // checked again under the lock
                if (!disposed) {
                    LinkedList ds = disposables;
                    if (ds == null) {
                        ds = new LinkedList();
                        disposables = ds;
                    }
                    ds.add(d);
                    return true;
                }
            }
        }
        // Only a disposed container gets here, so a late addition is still disposed rather than
        // left running.
        d.dispose();
        return false;
    }

    @Override
    public boolean remove(Disposable d) {
        Objects.requireNonNull(d, "Disposable item is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            LinkedList ds = disposables;
            if (ds == null || !ds.remove(d)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean delete(Disposable d) {
        // delete disposes only what remove actually took out. An absent item, or a container that
        // is already disposed, leaves d untouched.
        if (remove(d)) {
            d.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }

        LinkedList ds;
        synchronized (this) {
            if (disposed) {
                return;
            }

            disposed = true;
            ds = disposables;
            // Clearing the field under the lock means a concurrent add or remove sees disposed and
            // never touches the detached list.
            this.disposables = null;
        }

        if (ds != null) {
            List errors = null;
            for (Object obj : ds) {
                Disposable d = (Disposable)obj;
                try {
                    d.dispose();
                } catch (Throwable ex) {
                    BindingAdapters.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList();
                    }
                    errors.add(ex);
                }
            }
            if (errors != null) {
                // A single failure is rethrown by wrapOrThrow: an Error is thrown as is, an
                // unchecked exception is returned as is, and a checked one is wrapped. Two or more
                // failures become one CompositeException.
                if (errors.size() == 1) {
                    throw ExceptionHelper.wrapOrThrow((Throwable)errors.get(0));
                }
                throw new CompositeException(errors);
            }
        }
    }
}
