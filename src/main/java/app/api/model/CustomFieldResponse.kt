package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * One customer custom field (a marketing preference) the backend offers: id, answer value, label
 * and its place in the list.
 */
data class CustomFieldResponse(
        @SerializedName("field-id")
        val fieldId: Int? = null,

        @SerializedName("value")
        val value: String? = null,

        @SerializedName("label")
        val label: String? = null,

        @SerializedName("sort-order")
        val sortOrder: Int? = null)
