/*
 * Exception for ticket errors that passes only a message on to KmmException.
 */
package app.ticket.mapping

class TicketException(message: String) : KmmException(message)
