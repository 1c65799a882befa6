/*
 * Collects RxJava disposables so they can be disposed together, and disposes anything added
 * afterward. The volatile disposed flag is checked before and again inside the lock, so most calls
 * skip locking once the set is disposed. dispose detaches the list under the lock, then disposes
 * its members outside it.
 */
package app.rx;

import io.reactivex.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * A disposable container that can hold onto multiple other disposables.
 */
public final class DisposableSet implements Disposable, DisposableContainer {

    /**
     * Once true it never becomes false again.
     */
    volatile boolean disposed;
    /**
     * Created lazily on the first add and set to null by dispose; every read and write happens
     * under the lock.
     */
    List disposables;

    public DisposableSet() {
    }

    @Override
    public boolean remove(Disposable disposable) {
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(disposable, "Disposable item is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            List list = this.disposables;
            // A null list means nothing has been added since construction; a successful removal
            // does not dispose the item.
            if (list == null || !list.remove(disposable)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean add(Disposable disposable) {
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(disposable, "d is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    List list = disposables;
                    if (list == null) {
                        list = new LinkedList();
                        disposables = list;
                    }

                    list.add(disposable);

                    return true;
                }
            }
        }

        // Reached when the set is already disposed, so the late item is disposed at once and false
        // is returned.
        disposable.dispose();

        return false;
    }

    @Override
    public boolean removeAndDispose(Disposable disposable) {
        if (remove(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    /**
     * Disposes every item even if some throw; fatal errors escape at once, a single error is
     * rethrown via wrapOrThrow, and two or more are bundled into a CompositeException.
     */
    void disposeAll(List disposables) {
        if (disposables == null) {
            return;
        }
        List errors = null;
        for (Disposable d : (List<Disposable>) disposables) {
            try {
                d.dispose();
            } catch (Throwable ex) {
                io.reactivex.exceptions.Exceptions.throwIfFatal(ex);
                if (errors == null) {
                    errors = new ArrayList();
                }
                errors.add(ex);
            }
        }

        if (errors == null) {
        } else if (errors.size() == 1) {
            throw io.reactivex.internal.util.ExceptionHelper.wrapOrThrow((Throwable) errors.get(0));
        } else {
            throw new CompositeException(errors);
        }
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }

        List list;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            list = disposables;
            disposables = null;
        }

        // Runs outside the lock so that item dispose calls never execute while this set's lock is
        // held.
        disposeAll(list);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
