/*
 * A single-method contract that hands out a UUID as a string.
 */
package session

interface UuidProvider {
    fun getUuid(): String
}
