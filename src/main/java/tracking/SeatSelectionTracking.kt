package tracking

/**
 * Runs the seat selection's submit only when the leg's direction and index are known, handing
 * them on as non-null; the result is the block's, or null when one was missing.
 */
inline fun <A : Any, B : Any, R> trackSeatSelection(direction: A?, legIndex: B?, block: (A, B) -> R): R? =
    EventTracker.safeLet(direction, legIndex, block)
