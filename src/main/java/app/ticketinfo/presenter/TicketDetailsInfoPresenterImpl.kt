package app.ticketinfo.presenter

import javax.inject.Inject

/** The presenter the ticket details info module binds to [TicketDetailsInfoPresenter]. */
class TicketDetailsInfoPresenterImpl @Inject constructor() : TicketDetailsInfoPresenter
