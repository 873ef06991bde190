/*
 * Presents an InMemoryNoticeCache to callers that expect a SessionStore.
 */
package mirelio

import app.notice.cache.InMemoryNoticeCache
import app.notice.cache.SessionStore

class MireLioCacheAdapter {

    fun toMireLioCache(mireLioCacheManagerImpl: InMemoryNoticeCache): SessionStore {
        // Returns the same instance, typed as the interface, without wrapping it.
        return mireLioCacheManagerImpl
    }
}
