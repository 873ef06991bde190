/*
 * Static facade in which every method is a single call to one of three classes. SequenceOperations
 * handles work on an existing Sequence. ComparisonChain builds a sequence or an iterator from a
 * two-argument block. Iterators makes sequences from an iterator, generator functions, a seed or
 * varargs. The class holds no state and adds no logic, so laziness and behaviour on empty input
 * come from those classes.
 */
package app.sequence;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SequencesKt extends SequenceOperations {
    public static List toList(Sequence sequence) {
        return SequenceOperations.toList(sequence);
    }

    public static Set toSet(Sequence sequence) {
        return SequenceOperations.toSet(sequence);
    }

    /**
     * Same block type as sequence, but returns the Iterator directly instead of a Sequence.
     */
    public static Iterator iterator(Function2 block) {
        return ComparisonChain.iterator(block);
    }

    public static Sequence sequence(Function2 block) {
        return ComparisonChain.sequence(block);
    }

    public static Sequence asSequence(Iterator iterator) {
        return Iterators.asSequence(iterator);
    }

    public static Sequence emptySequence() {
        return Iterators.emptySequence();
    }

    /**
     * Of the three generateSequence overloads, this one starts from nextFunction alone. The other
     * two take the first element from seedFunction or from a fixed seed.
     */
    public static Sequence generateSequence(Function0 nextFunction) {
        return Iterators.generateSequence(nextFunction);
    }

    /**
     * A call passing a Function0 and a Function1 matches both two-argument overloads, and Java
     * picks this one because Function0 is more specific than Object.
     */
    public static Sequence generateSequence(Function0 seedFunction, Function1 nextFunction) {
        return Iterators.generateSequence(seedFunction, nextFunction);
    }

    public static Sequence generateSequence(Object seed, Function1 nextFunction) {
        return Iterators.generateSequence(seed, nextFunction);
    }

    public static Sequence sequenceOf(Object... elements) {
        return Iterators.sequenceOf(elements);
    }

    public static Iterable asIterable(Sequence sequence) {
        return SequenceOperations.asIterable(sequence);
    }

    public static int count(Sequence sequence) {
        return SequenceOperations.count(sequence);
    }

    /**
     * count is passed through without any check, so a negative count is handled, or rejected, by
     * SequenceOperations.
     */
    public static Sequence drop(Sequence sequence, int count) {
        return SequenceOperations.drop(sequence, count);
    }

    public static Object elementAt(Sequence sequence, int index) {
        return SequenceOperations.elementAt(sequence, index);
    }

    public static Sequence filter(Sequence sequence, Function1 predicate) {
        return SequenceOperations.filter(sequence, predicate);
    }

    public static Object first(Sequence sequence) {
        return SequenceOperations.first(sequence);
    }

    /**
     * mask and marker are passed on unchanged together with the other seven arguments, so callers
     * of this raw form must supply all nine.
     */
    public static String joinToString(Sequence sequence, CharSequence separator, CharSequence prefix,
            CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int mask, Object marker) {
        return SequenceOperations.joinToString(sequence, separator, prefix, postfix, limit, truncated, transform, mask,
                marker);
    }

    public static Object last(Sequence sequence) {
        return SequenceOperations.last(sequence);
    }

    public static Sequence map(Sequence sequence, Function1 transform) {
        return SequenceOperations.map(sequence, transform);
    }

    public static Sequence mapNotNull(Sequence sequence, Function1 transform) {
        return SequenceOperations.mapNotNull(sequence, transform);
    }

    /**
     * Uses raw types, so elements are only required to be Comparable when SequenceOperations
     * compares them, not at compile time.
     */
    public static Comparable max(Sequence sequence) {
        return SequenceOperations.max(sequence);
    }

    public static Sequence sortedWith(Sequence sequence, Comparator comparator) {
        return SequenceOperations.sortedWith(sequence, comparator);
    }
}
