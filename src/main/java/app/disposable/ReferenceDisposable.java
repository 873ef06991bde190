/*
 * Holds a non-null value in an AtomicReference. Disposing swaps it for null and hands the old
 * value to onDisposed, so null means disposed.
 */
package app.disposable;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.internal.functions.ObjectHelper;

/**
 * The constructor rejects null because a null value would read as already disposed.
 */
abstract class ReferenceDisposable<T> extends AtomicReference<T> implements Disposable {
    ReferenceDisposable(T value) {
        super(ObjectHelper.requireNonNull(value, "value is null"));
    }

    /**
     * Called with the wrapped reference on dispose.
     * @param value the non-null reference
     */
    protected abstract void onDisposed(T value);

    @Override
    public final void dispose() {
        if (get() != null) {
            // getAndSet lets only one of several concurrent callers receive the value, so
            // onDisposed runs at most once.
            T value = getAndSet(null);
            if (value != null) {
                onDisposed(value);
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return get() == null;
    }
}
