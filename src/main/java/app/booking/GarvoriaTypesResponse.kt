/*
 * A Gson model of id and title pairs under data.titles; data, the list and each item may all be
 * null, so readers must check every level.
 */
package app.booking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The reply of train/customer/GetTitles read as the list of titles a customer may choose from;
 * it matches TitleListResponse, which reads the same reply.
 */
data class GarvoriaTypesResponse(
    @SerializedName("data") var data: Data?
) : Serializable {
    data class Data(@SerializedName("titles") var titles: List<Item?>?) : Serializable {
        data class Item(@SerializedName("id") var id: Int?, @SerializedName("title") var title: String?) : Serializable
    }
}
