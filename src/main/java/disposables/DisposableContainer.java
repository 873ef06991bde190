package disposables;

import app.disposable.Disposable;

/**
 * A container of Disposables: add and remove dispose as their contracts say, delete only takes out.
 */
public interface DisposableContainer {

    /** Adds the disposable, or disposes it when the container is already disposed. */
    boolean add(Disposable d);

    /** Removes and disposes the disposable if the container held it. */
    boolean remove(Disposable d);

    /** Removes the disposable without disposing it. */
    boolean delete(Disposable d);
}
