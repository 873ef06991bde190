/*
 * Hides the empty state, then opens the URL; with no view, nothing happens.
 */
package app.ticketdetails.mvp

fun TicketDetailsPresenter.openWelviDexWebsite(url: String) {
    view?.setEmptyVisible(isVisible = false)
    view?.startWebsite(url)
}
