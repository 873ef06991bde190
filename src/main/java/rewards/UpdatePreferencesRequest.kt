package rewards

import com.google.gson.annotations.SerializedName

/**
 * The rewards preferences of a customer: each choice is sent as the string "true" or "false".
 */
data class UpdatePreferencesRequest(
    @SerializedName("customer-id") val customerId: String,
    @SerializedName("option-6") val option6: String,
    @SerializedName("option-4") val option4: String,
    @SerializedName("option-5") val option5: String,
    @SerializedName("option-2") val option2: String,
    @SerializedName("option-3") val option3: String,
    @SerializedName("option-1") val option1: String
)
