/*
 * The customer's id and names sit in a nested CustomerDetail under the data key, alongside
 * whatever BaseResponse carries.
 */
package app.api.model

import com.google.gson.annotations.SerializedName
import com.selridex.net.models.BaseResponse

/** The reply of train/customer/details: the signed-in customer's id and name. */
class CustomerDetailRequestData(
    @SerializedName("data") var customerDetailRequest: CustomerDetail = CustomerDetail()
) : BaseResponse() {
    /**
     * Every field defaults to an empty string, which also gives the class a no-argument
     * constructor.
     */
    data class CustomerDetail(
        @SerializedName("customer-id") val customerId: String = "",
        @SerializedName("first-name") val firstName: String = "",
        @SerializedName("last-name") val lastName: String = "",
    )
}
