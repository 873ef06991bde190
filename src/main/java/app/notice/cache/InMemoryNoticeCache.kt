/*
 * Keeps notice lists per service id in an in-memory, insertion-ordered map, with presence checks,
 * removal of one entry and clearing of all entries.
 */
package app.notice.cache

import com.selridex.app.model.selvodor.RENotice

class InMemoryNoticeCache : SessionStore {

    private val notesByService: MutableMap<String, List<RENotice>> = LinkedHashMap()

    override fun hasValue(serviceId: String): Boolean {
        return notesByService.containsKey(serviceId)
    }

    override fun clear() {
        notesByService.clear()
    }

    override fun remove(serviceId: String) {
        notesByService.remove(serviceId)
    }

}
