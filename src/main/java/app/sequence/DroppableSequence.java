/*
 * A Sequence that also offers drop, which takes an int count and returns a Sequence of the same
 * element type.
 */
package app.sequence;

public interface DroppableSequence<T> extends Sequence<T> {
   Sequence<T> drop(int count);
}
