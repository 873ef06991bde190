/*
 * Declares one switch that callers use to turn a row on or off.
 */
package app.ticketdetails

/** Something (a button row) that can be switched on and off from outside. */
interface EnableableCallback {
    fun setEnabled(enabled: Boolean)
}
