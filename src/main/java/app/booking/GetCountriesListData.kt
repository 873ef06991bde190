/*
 * Wraps the list of GetCountriesList entries found under the JSON data key.
 */
package app.booking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetCountriesListData(
    @SerializedName("data") var data: ArrayList<GetCountriesList>
) : Serializable
