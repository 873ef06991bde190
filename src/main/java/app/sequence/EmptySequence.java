/*
 * Singleton sequence with no elements: iteration uses Kotlin's EmptyIterator, and drop returns the
 * same instance for any count, negative included.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.collections.EmptyIterator;

final class EmptySequence implements Sequence, DroppableSequence {
   public static final EmptySequence INSTANCE = new EmptySequence();

   private EmptySequence() {
   }

   @Override
   public Iterator iterator() {
      return EmptyIterator.INSTANCE;
   }

   @Override
   public EmptySequence drop(int count) {
      return INSTANCE;
   }
}
