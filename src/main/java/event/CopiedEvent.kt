/*
 * Builds a separate Event from another: the id is copied, a missing timestamp becomes the current
 * time, and attributes are copied so later changes on either side stay apart.
 */
package event

/**
 * Copies an [Event], deep-copying its attributes.
 *
 * @property timestamp Defaults to now if missing in [dispatch]
 */
class CopiedEvent(dispatch: Event) : Event {
    override fun getId(): String = id
    override fun getTimestamp(): Long? = timestamp
    /**
     * Returns a copy, so callers cannot change the stored map.
     */
    override fun getAttributes(): Map<String, Any?> = attributes.toMap()
    override fun putAttributes(data: Map<String, Any?>) { attributes.putAll(data) }

    private val id: String = dispatch.getId()
    private var timestamp: Long? = dispatch.getTimestamp() ?: System.currentTimeMillis()
    private val attributes = deepCopy(dispatch.getAttributes())

    companion object {
        // Copies one level only: a Collection value, even a Set, becomes a new MutableList, and a
        // Map becomes a new MutableMap, but their elements stay shared.
        fun deepCopy(map: Map<String, Any?>): MutableMap<String, Any?> {
            return map.toMutableMap().apply {
                for ((k, v) in this) {
                    when (v) {
                        is Collection<*> -> this[k] = v.toMutableList()
                        is Map<*, *> -> this[k] = v.toMutableMap()
                        is Array<*> -> this[k] = v.copyOf()
                        else -> {
                            // No action
                        }
                    }
                }
            }
        }
    }
}
