package app.ticket.mapping

/**
 * Base of the exceptions raised while mapping tickets; carries only a message.
 */
open class KmmException(message: String) : Exception(message)
