/*
 * Only two legs exist, so a fare is always tagged outward or return.
 */
package fares

/** Which leg of a journey a chosen fare is for. */
enum class FareDirection {
    OUTWARD,
    RETURN,
}
