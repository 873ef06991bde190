/*
 * Five status values with no fields or behaviour; ordinals follow declaration order.
 */
package app.ticketing;

public enum TocStatus {
    EXCLUSIVELY_CURRENT_TOC,

    CURRENT_TOC_PLUS_OTHERS,

    NOT_CURRENT_TOC,

    EMPTY,

    UNKNOWN,
}
