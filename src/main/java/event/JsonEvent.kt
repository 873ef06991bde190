/*
 * Exposes a JSON-backed object as an Event; the id and timestamp are read once, and putAttributes
 * writes each entry into the payload, replacing existing keys.
 */
package event

import b60.h_2
import h60.q_2
import h60.x_2
import org.json.JSONObject

class JsonEvent(json: q_2) : Event {
    override fun getId(): String = id
    override fun getTimestamp(): Long? = timestamp
    override fun getAttributes(): Map<String, Any?> = h_2.a.c(payload)
    override fun putAttributes(data: Map<String, Any?>) {
        data.entries.forEach { payload.put(it.key, it.value) }
    }

    private val id: String = json.d()
    private var timestamp: Long? = json.e()
    private val payload: JSONObject =
        x_2.a.i().a().a(json.g()) as JSONObject
}
