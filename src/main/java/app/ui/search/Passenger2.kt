/*
 * getLines splits name at every line terminator, giving one list entry per line.
 */
package app.ui.search

/** One paragraph of a disruption's description, shown line by line. */
data class Passenger2(val name: String) {
    fun getLines(): List<String> = name.lines()
}
