/*
 * Creates one random UUID per instance on first request and returns that same string on every
 * later call.
 */
package session

import java.util.UUID

class RandomUuidProvider : UuidProvider {
    private var currentUuid: String? = null

    override fun getUuid(): String {
        return currentUuid ?: UUID.randomUUID().toString()
            .also { uuid -> currentUuid = uuid }
    }
}
