/*
 * Every function is inline and takes a plain lambda, so no function object is created and a block
 * may return from its caller. The two- and three-argument safeLet overloads hold the logic.
 * letBoth, letAll, ifNotNull, ifBothNotNull, ifAllNotNull, the two-argument track, trackSearch and
 * trackServiceList only forward to them under other names, while execute and the four-argument
 * track check their arguments themselves.
 */
package tracking

/**
 * Runs a block only when all the values it needs are present, handing them on as non-null; the
 * result is the block's, or null when a value was missing.
 */
object EventTracker {
    inline fun <A : Any, R> execute(a: A?, block: (A) -> R): R? = if (a != null) block(a) else null

    /**
     * safeLet("a", null) returns null without running the block, while safeLet("a", 1) runs it. A
     * null result is therefore ambiguous: it means either a missing value or a block that itself
     * returned null.
     */
    inline fun <A : Any, B : Any, R> safeLet(a: A?, b: B?, block: (A, B) -> R): R? =
        if (a != null && b != null) block(a, b) else null

    inline fun <A : Any, B : Any, C : Any, R> safeLet(a: A?, b: B?, c: C?, block: (A, B, C) -> R): R? =
        if (a != null && b != null && c != null) block(a, b, c) else null

    inline fun <A : Any, B : Any, R> letBoth(a: A?, b: B?, block: (A, B) -> R): R? = safeLet(a, b, block)

    inline fun <A : Any, B : Any, C : Any, R> letAll(a: A?, b: B?, c: C?, block: (A, B, C) -> R): R? =
        safeLet(a, b, c, block)

    inline fun <A : Any, B : Any, R> ifNotNull(a: A?, b: B?, block: (A, B) -> R): R? = safeLet(a, b, block)

    inline fun <A : Any, B : Any, R> ifBothNotNull(a: A?, b: B?, block: (A, B) -> R): R? = safeLet(a, b, block)

    inline fun <A : Any, B : Any, C : Any, R> ifAllNotNull(a: A?, b: B?, c: C?, block: (A, B, C) -> R): R? =
        safeLet(a, b, c, block)

    inline fun <A : Any, B : Any, R> track(a: A?, b: B?, block: (A, B) -> R): R? = safeLet(a, b, block)

    inline fun <A : Any, B : Any, C : Any, D : Any, R> track(a: A?, b: B?, c: C?, d: D?, block: (A, B, C, D) -> R): R? =
        if (a != null && b != null && c != null && d != null) block(a, b, c, d) else null

    inline fun <A : Any, B : Any, R> trackSearch(a: A?, b: B?, block: (A, B) -> R): R? = safeLet(a, b, block)

    inline fun <A : Any, B : Any, R> trackServiceList(a: A?, b: B?, block: (A, B) -> R): R? = safeLet(a, b, block)
}
