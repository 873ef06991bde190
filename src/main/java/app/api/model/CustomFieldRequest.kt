package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * One answer to a customer custom field (a marketing preference) sent with a registration.
 */
data class CustomFieldRequest(
        @SerializedName("field-id")
        val fieldId: Int,

        @SerializedName("value")
        val value: String)
