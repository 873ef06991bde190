/*
 * Adapts a cleanup Runnable to the disposable contract; onDisposed runs the value handed to it.
 */
package app.disposable;

/**
 * A Disposable that runs its Runnable once, on the first dispose.
 */
final class RunnableDisposable extends ReferenceDisposable<Runnable> {

    RunnableDisposable(Runnable value) {
        super(value);
    }

    @Override
    protected void onDisposed(Runnable value) {
        value.run();
    }
}
