package disposables;

import io.reactivex.disposables.Disposable;

/**
 * Represents the base interface for Disposable containers where disposables
 * can be added or removed.
 */
public interface DisposableContainer {

    /**
     * Adds the Disposable to this container if it hasn't been disposed already,
     * or disposes it immediately if the container has been disposed.
     *
     * @param d the Disposable to add
     * @return true if successful, false if this container has been disposed
     */
    boolean add(Disposable d);

    /**
     * Removes the Disposable from this container without disposing it.
     *
     * <p>If the remove returns {@code false}, the Disposable wasn't contained in the container.
     *
     * @param d the Disposable to remove, not null
     * @return true if the Disposable was removed, false otherwise
     */
    boolean remove(Disposable d);

    /**
     * Removes the Disposable from this container and disposes it.
     *
     * @param d the Disposable to remove and call dispose on
     * @return true if the operation was successful, false otherwise
     */
    boolean delete(Disposable d);
}
