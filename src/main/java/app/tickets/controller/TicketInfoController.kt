/*
 * Implemented by the host; close takes no arguments and returns nothing.
 */
package app.tickets.controller

/**
 * The screen that hosts a ticket's info view: the view asks it to close when its toolbar's close
 * button is tapped.
 */
interface TicketInfoController {
    fun close()
}
