/*
 * Holds a decoded address lookup result that Gson fills from snake_case JSON keys. Gson sets
 * fields by reflection, so a missing key can still leave a non-null-typed field null.
 */
package app.booking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * thoroughfareCount is stored separately from the thoroughfares list, and nothing here keeps the
 * two in step.
 */
data class AddressData(
    @SerializedName("thoroughfare_count") var thoroughfareCount: Int,
    @SerializedName("thoroughfares") var thoroughfares: ArrayList<Thoroughfare>,
    @SerializedName("postal_county") var postalCounty: String,
    @SerializedName("traditional_county") var traditionalCounty: String,
    @SerializedName("dependent_locality") var dependentLocality: String,
    @SerializedName("double_dependent_locality") var doubleDependentLocality: String?,
    @SerializedName("town") var town: String,
    @SerializedName("postcode") var postcode: String
) : Serializable
