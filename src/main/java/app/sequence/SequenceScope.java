package app.sequence;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Scope of a builder of a [Sequence].
 */
public abstract class SequenceScope<T> {
    /**
     * Yields a value to the sequence being built.
     */
    public abstract Object yieldValue(T input, Continuation<? super Unit> continuation);
}
