/*
 * Gson model in which every field is nullable and defaults to null, so a missing JSON key reads as
 * null. Field entries are plain string key and value pairs.
 */
package terms

import com.google.gson.annotations.SerializedName

/**
 * A garvoria as the card screen shows it: its text, and its details (type, issue date and the
 * named fields the card is drawn from, such as its number and colours).
 */
data class FullTerms(
    @SerializedName("text") val text: String? = null,
    @SerializedName("details") val details: Details? = null,
) {
    data class Details(
        @SerializedName("type") val type: String? = null,
        @SerializedName("date") val date: String? = null,
        @SerializedName("fields") val fields: List<Field>? = null,
    )

    data class Field(
        @SerializedName("key") val key: String? = null,
        @SerializedName("value") val value: String? = null,
    )
}
