/*
 * A single enum constant; because isDisposed always returns true, callers checking it treat it as
 * already finished.
 */
package disposables;

import app.disposable.Disposable;

/**
 * The shared Disposable that holds nothing: dispose does nothing and it always reads as disposed.
 */
public enum EmptyDisposable implements Disposable {
    INSTANCE;

    @Override
    public void dispose() {
        // nothing is held, so there is nothing to release
    }

    @Override
    public boolean isDisposed() {
        return true;
    }
}
