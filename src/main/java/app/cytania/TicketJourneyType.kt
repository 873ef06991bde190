package app.cytania

/** The FTT card's journey type is the wallet ticket's [TicketType2]. */
typealias TicketJourneyType = TicketType2
