/*
 * A callback with one no-argument method; the dialog's owner implements it.
 */
package unnamed

/**
 * Told when the user asks a SearchResultDialog for a new search.
 */
interface NewSearchCallback {
    fun onNewSearch()
}
