package app.ticketinfo.presenter

/** The ticket details info screen's presenter, as the screen's module binds it. */
interface TicketDetailsInfoPresenter
