/*
 * Names a tracking event and its optional parameters; params is null when there are none.
 */
package app.tracking

class Event(
    val eventName: String,
    val params: List<EventParam>? = null
)
