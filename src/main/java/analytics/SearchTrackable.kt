/*
 * A single callback with no arguments; the implementer decides what it records.
 */
package analytics

/** A search screen that reports when a search is submitted. */
interface SearchTrackable {
    fun onSearchSubmitted()
}
