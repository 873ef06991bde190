/*
 * Identifier source kept behind an interface and read through generate().
 */
package app.uuid

/** Makes new random identifiers. */
interface UuidGenerator {
    fun generate(): String
}
