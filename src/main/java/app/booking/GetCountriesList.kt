/*
 * One country entry: a code and description pair decoded by Gson.
 */
package app.booking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetCountriesList(
    @SerializedName("code") var code: String,
    @SerializedName("description") var description: String
) : Serializable
