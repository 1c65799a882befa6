package app.rx;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

/**
 * A disposable container that holds a single Disposable in an {@link AtomicReference}.
 */
public final class SequentialDisposable extends AtomicReference implements Disposable {
    /**
     * Constructs an empty SequentialDisposable.
     */
    public SequentialDisposable() {
    }

    /**
     * Constructs a SequentialDisposable with the initial Disposable provided.
     *
     * @param initialDisposable the initial Disposable, null is allowed
     */
    public SequentialDisposable(Disposable initialDisposable) {
        // lazySet suffices because the object is not yet shared while it is being constructed.
        lazySet(initialDisposable);
    }

    /**
     * Replaces the contained Disposable with the given one via {@link DisposableHelper#replace}.
     *
     * @param next the next Disposable
     * @return the result of the replacement
     */
    public boolean replaceDisposable(Disposable next) {
        return DisposableHelper.replace(this, next);
    }

    /**
     * Sets the contained Disposable to the given one via {@link DisposableHelper#set}.
     *
     * @param next the next Disposable
     * @return the result of the update
     */
    public boolean setDisposable(Disposable next) {
        return DisposableHelper.set(this, next);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        // The reference is raw, so this cast throws ClassCastException if anything but a
        // Disposable was ever stored.
        return DisposableHelper.isDisposed((Disposable) get());
    }
}
