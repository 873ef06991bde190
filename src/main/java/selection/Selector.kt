package selection

/**
 * What the search screens' activity module binds for choosing a result; the screen's own view
 * contract carries the calls.
 */
interface Selector
