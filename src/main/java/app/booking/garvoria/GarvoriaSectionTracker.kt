/*
 * A single shared value for the whole process, null until first set.
 */
package app.booking.garvoria

/** The title of the garvoria section (Season or Flexi) that last set up its saver switch. */
object GarvoriaSectionTracker {
    var currentTitle: String? = null
}
