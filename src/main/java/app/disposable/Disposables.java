package app.disposable;

import disposables.EmptyDisposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.functions.Functions;

/**
 * Utility class to help create disposables.
 */
public final class Disposables {

    /**
     * Constructs a Disposable instance from the given Runnable instance and returns it.
     * @param run the runnable to call when dispose is called.
     * @return the new Disposable instance
     */
    public static Disposable fromRunnable(Runnable run) {
        ObjectHelper.requireNonNull(run, "run is null");
        // Each call creates a new instance, so its isDisposed reflects only its own dispose.
        return new RunnableDisposable(run);
    }

    /**
     * Returns an empty Disposable that does nothing (dispose and isDisposed).
     * @return an empty Disposable instance
     */
    public static Disposable empty() {
        // This always returns the same shared instance.
        return EmptyDisposable.INSTANCE;
    }

    /**
     * Returns a Disposable that does nothing on dispose and can get status disposed()
     * @return an empty {@code Disposable} instance
     */
    public static Disposable emptyAction(){
        // This goes through fromRunnable, so each call gets a new instance rather than the shared
        // one from empty().
        return Disposables.fromRunnable(Functions.EMPTY_RUNNABLE);
    }
}
