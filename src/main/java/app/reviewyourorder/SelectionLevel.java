/*
 * Enumerates three selection degrees, with no data or behaviour attached.
 */
package app.reviewyourorder;

public enum SelectionLevel {
    ALL,
    SOME,
    NONE
}
