package event

/**
 * An event with an id, a timestamp and a map of attributes.
 */
interface Event {

    /**
     * Event ID
     */
    fun getId(): String

    /**
     * Event timestamp
     */
    fun getTimestamp(): Long?

    /**
     * Event attributes
     */
    fun getAttributes(): Map<String, Any?>

    fun putAttributes(data: Map<String, Any?>)

    /**
     * Returns null both when the key is absent and when its value is null.
     */
    fun get(key: String): Any? {
        return getAttributes()[key]
    }
}
