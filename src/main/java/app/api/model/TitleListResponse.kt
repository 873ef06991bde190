/*
 * Titles arrive nested as data, then a titles list, then one title string per entry, and every
 * level may be null.
 */
package app.api.model

import com.google.gson.annotations.SerializedName
import com.selridex.net.models.BaseResponse

/** The reply of train/customer/GetTitles: the titles a customer may choose from. */
class TitleListResponse(
    @SerializedName("data") var data: Data? = null
) : BaseResponse() {
    data class Data(@SerializedName("titles") var titles: List<Title>? = null)

    data class Title(@SerializedName("title") var title: String? = null)
}
