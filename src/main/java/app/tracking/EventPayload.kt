/*
 * Groups a list of parameters into one entry of a ProductListParam.
 */
package app.tracking

class EventPayload(
    val params: List<EventParam>
)
