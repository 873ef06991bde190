/*
 * Typed key-value parameters for tracking events, with one subclass for each value type.
 */
package app.tracking

sealed class EventParam(val key: String) {

    class BoolParam(key: String, val value: Boolean) : EventParam(key)
    class DoubleParam(key: String, val value: Double) : EventParam(key)
    /**
     * Holds a list of payloads, each itself a parameter list, so parameters can nest.
     */
    class ProductListParam(key: String, val products: List<EventPayload>): EventParam(key)
    class LongParam(key: String, val value: Long) : EventParam(key)
    class StringParam(key: String, val value: String) : EventParam(key)
}
