/*
 * fromValue matches constant names regardless of case: "amber" gives AMBER, and any other word
 * throws IllegalArgumentException.
 */
package pidd.model

/** The red/amber/green state of a disruption. */
enum class Rag {
    RED,
    AMBER,
    GREEN;

    companion object {
        /** Case-insensitive; an unknown value is an error. */
        fun fromValue(value: String): Rag =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
                ?: throw IllegalArgumentException("Unknown rag value: $value")
    }
}
