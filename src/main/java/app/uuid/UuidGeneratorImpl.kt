/*
 * Each call returns a new random version-4 UUID as its 36-character hyphenated string.
 */
package app.uuid

import java.util.UUID
import javax.inject.Inject

class UuidGeneratorImpl @Inject constructor() : UuidGenerator {
    override fun generate(): String = UUID.randomUUID().toString()
}
