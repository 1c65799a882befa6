package app.rx;

import io.reactivex.disposables.Disposable;

/**
 * Interface representing a container for {@link Disposable} resources that allows adding and removing
 * {@link Disposable} instances by the owner.
 */
public interface DisposableContainer {

    /**
     * Adds the {@link Disposable} to this container or disposes it if the
     * container has been disposed.
     *
     * @param disposable the disposable to add, not null
     * @return {@code true} if successful, {@code false} if this container has been disposed
     */
    boolean add(Disposable disposable);

    /**
     * Removes (but does not dispose) the given {@link Disposable} if it is part of this
     * container.
     *
     * @param disposable the disposable to remove, not null
     * @return {@code true} if the operation was successful
     */
    boolean remove(Disposable disposable);

    /**
     * Removes the given {@link Disposable} if it is part of this
     * container and calls its {@link Disposable#dispose()} method.
     *
     * @param disposable the disposable to remove and dispose, not null
     * @return {@code true} if the operation was successful
     */
    boolean removeAndDispose(Disposable disposable);
}
