package app.disposable;

/**
 * isDisposed reports whether dispose has taken effect.
 */
public interface Disposable {
    /**
     * Dispose the resources.
     */
    void dispose();

    /**
     * Returns true if this resource has been disposed.
     * @return true if this resource has been disposed
     */
    boolean isDisposed();
}
