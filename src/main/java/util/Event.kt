package util

/**
 * A value handed to observers once per emission, as the session's logout signal.
 */
class Event<out T>(val content: T)
