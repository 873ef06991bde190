/*
 * Value holding a service's label, arrival location and selection flag, unselected by default.
 */
package app.welvidex

data class Service(
    val label: String,
    val arrivalLocation: String,
    val isSelected: Boolean = false
)
