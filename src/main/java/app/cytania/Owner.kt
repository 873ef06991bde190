/*
 * Holds the ticket owner's name, photocard number and age group; all are optional, so a ticket
 * with no owner data decodes to an Owner with every field null.
 */
package app.cytania

import kotlinx.serialization.Serializable

/** The passenger a wallet ticket belongs to. */
@Serializable
data class Owner(
    val fullName: String? = null,
    val photoCardNumber: String? = null,
    val ageGroup: PassengerAgeGroup? = null,
) {
    /**
     * kotlinx.serialization writes these by constant name, which here is the same text as each
     * value.
     */
    @Serializable
    enum class PassengerAgeGroup(val value: String) {
        ADULT("ADULT"),
        CHILD("CHILD"),
        UNKNOWN("UNKNOWN");

        companion object {
            /** Case-insensitive; a missing or unknown code gives UNKNOWN. */
            @JvmStatic
            fun fromValue(value: String?): PassengerAgeGroup =
                values().firstOrNull { it.value.equals(value?.trim(), ignoreCase = true) } ?: UNKNOWN
        }
    }
}
