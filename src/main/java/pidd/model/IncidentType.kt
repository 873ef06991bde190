/*
 * fromValue compares the input against value, not the constant name: "Planned" gives PLANNED, and
 * "delayed" throws IllegalArgumentException.
 */
package pidd.model

/** Whether a disruption was planned (engineering works) or not; the value is the server's. */
enum class IncidentType(val value: String) {
    PLANNED("planned"),
    UNPLANNED("unplanned");

    companion object {
        /** Case-insensitive; an unknown value is an error. */
        fun fromValue(value: String): IncidentType =
            entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
                ?: throw IllegalArgumentException("Unknown incident type: $value")
    }
}
