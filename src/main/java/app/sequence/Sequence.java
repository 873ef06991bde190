package app.sequence;

import java.util.Iterator;

/**
 * A sequence of elements that can be iterated.
 */
public interface Sequence<T> {
    /**
     * Returns a new iterator instance for iterating over the elements of the sequence.
     *
     * @return an [Iterator] over the elements of this sequence.
     */
    Iterator<T> iterator();
}
