/*
 * The id is fixed at construction, and each new TokenStorage gets its own random UUID.
 */
package auth

import java.util.UUID

/** Holds the id of the current app session, made once per storage. */
class TokenStorage {
    val sessionId: String = UUID.randomUUID().toString()
}
