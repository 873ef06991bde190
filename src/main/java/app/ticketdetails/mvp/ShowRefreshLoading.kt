/*
 * Shows the view's empty state; does nothing when no view is attached.
 */
package app.ticketdetails.mvp

fun TicketDetailsPresenter.showRefreshLoading() {
    view?.setEmptyVisible(isVisible = true)
}
