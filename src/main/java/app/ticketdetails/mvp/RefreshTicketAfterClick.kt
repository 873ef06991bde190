/*
 * Sets the WelviDex check flag to pending before redrawing the current unified ticket.
 */
package app.ticketdetails.mvp

fun TicketDetailsPresenter.refreshTicketAfterClick() {
    welviDexCheckPending = true
    showTicketDetails(unifiedTicket)
}
