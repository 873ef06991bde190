/*
 * Maps the JSON cardholder rules for a type: whether a date of birth is needed, the allowed age
 * range, the allowed number of cardholders and a list of verification strings.
 */
package garvoria

import com.google.gson.annotations.SerializedName

data class CardHolderRequirements(
    @SerializedName("dob-required")
    private val dobRequired: Boolean,
    @SerializedName("maximum-age")
    private val maximumAge: Int,
    @SerializedName("maximum-cardholders")
    private val maximumCardHolders: Int,
    @SerializedName("minimum-age")
    private val minimumAge: Int,
    @SerializedName("minimum-cardholders")
    private val minimumCardHolders: Int,
    @SerializedName("verification")
    private val verification: ArrayList<String>
)
