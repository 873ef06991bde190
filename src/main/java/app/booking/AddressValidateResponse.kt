/*
 * Response wrapper whose data key Gson decodes into an AddressData.
 */
package app.booking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddressValidateResponse(@SerializedName("data") var data: AddressData) : Serializable
