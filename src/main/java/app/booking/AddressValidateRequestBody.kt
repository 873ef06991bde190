/*
 * Request body carrying a single postcode, sent by Gson under the postcode key.
 */
package app.booking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddressValidateRequestBody(@SerializedName("postcode") val postcode: String) :
    Serializable
