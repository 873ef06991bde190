/*
 * Collects Disposables so they can be released together, with the monitor of this object guarding
 * the set. A volatile flag lets callers skip the lock once the container is disposed, and every
 * method checks the flag again inside the lock. clear and dispose detach the set under the lock,
 * then dispose its entries outside it. After dispose, any Disposable passed to add is disposed at
 * once instead of stored.
 */
package app.disposable;

import io.reactivex.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.exceptions.Exceptions;
import disposables.DisposableContainer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.util.OpenHashSet;

public final class CompositeDisposable implements Disposable, DisposableContainer {

    /**
     * Created lazily on the first add and set back to null by clear and dispose; it is read and
     * written only under the lock.
     */
    OpenHashSet<Disposable> disposables;
    /**
     * Once true it is never reset, so clear and dispose after disposal, and add after disposal,
     * all take the early path.
     */
    volatile boolean disposed;

    public CompositeDisposable(){
    }

    @Override
    public boolean add(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "disposable is null");

        // The unlocked check is a fast path. The check is repeated inside the lock because dispose
        // may set the flag between the two reads.
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    OpenHashSet<Disposable> ds = this.disposables;
                    if (ds == null) {
                        ds = new OpenHashSet<Disposable>();
                        this.disposables = ds;
                    }
                    ds.add(disposable);
                    return true;
                }
            }
        }
        // Reached only when the container is already disposed. The argument is disposed here and
        // false is returned, so the caller never holds an undisposed resource the container
        // refused.
        disposable.dispose();
        return false;
    }

    @Override
    public boolean remove(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "disposables is null");

        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            OpenHashSet<Disposable> ds = disposables;
            if (ds == null || !ds.remove(disposable)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean delete(Disposable disposable) {
        // Unlike remove, delete also disposes the entry, but only when it was actually present.
        if (remove(disposable)) {
            disposable.dispose();

            return true;
        }

        return false;
    }

    public void clear() {
        if (disposed) {
            return;
        }
        OpenHashSet<Disposable> ds;
        synchronized (this) {
            if (disposed) {
                return;
            }

            ds = disposables;
            // Detaching under the lock and disposing outside it means dispose callbacks never run
            // while the monitor is held. clear leaves the flag false, so the container can still
            // take new entries.
            disposables = null;
        }

        disposeList(ds);
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }

        OpenHashSet<Disposable> ds;
        synchronized (this) {
            if (disposed) {
                return;
            }

            disposed = true;
            ds = disposables;
            disposables = null;
        }

        disposeList(ds);
    }

    void disposeList(OpenHashSet<Disposable> d) {
        if(d == null) return;
        List<Throwable> errors = null;
        // The instanceof check below also skips the empty null slots in the returned key array.
        Object[] array = d.keys();
        for (Object o : array) {
            if (o instanceof Disposable) {
                Disposable p = (Disposable)o;
                try {
                    p.dispose();
                } catch (Throwable ex) {
                    // Fatal errors are rethrown at once. Others are collected so the remaining
                    // entries are still disposed.
                    Exceptions.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(ex);
                }
            }
        }

        if (errors != null) {
            // A single error is rethrown through wrapOrThrow. Two or more, for example two failing
            // entries, are thrown together as one CompositeException.
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
