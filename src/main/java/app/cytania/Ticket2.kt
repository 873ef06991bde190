package app.cytania

/** The shared layer's wallet ticket: callers of Ticket2 use [KmmTicket] (id, toSnapshot, ...). */
typealias Ticket2 = KmmTicket
