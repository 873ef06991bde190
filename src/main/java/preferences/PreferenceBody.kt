package preferences

import com.google.gson.annotations.SerializedName
import com.selridex.net.models.BaseRefreshResponse

/**
 * The backend's answer when a device or a purchase is linked to the customer: the order it
 * concerns and the data it returns, with the usual error and token fields; a download-code link
 * also answers with a result code and, for a refused code, its message.
 */
class PreferenceBody(
    @SerializedName("data")
    val data: String? = null,
    @SerializedName("order-id")
    val orderId: String? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("message")
    val message: String? = null
) : BaseRefreshResponse()
