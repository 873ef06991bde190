/*
 * A single-method contract that returns the current session id as a string.
 */
package session

/** Gives the id of the current search session, sent with place searches. */
interface SessionIdProvider {
    fun getSessionId(): String
}
