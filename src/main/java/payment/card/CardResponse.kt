/*
 * Holds the status code, message and success flag, with the card wrapper nested under "data".
 */
package payment.card

import com.google.gson.annotations.SerializedName

data class CardResponse (
    @SerializedName("status-code")
    val statusCode:Int ?=null,
    @SerializedName("data")
    val dataWrapper:CardDataWrapper ?=null,
    @SerializedName("success")
    val success:Boolean ?=null,
    @SerializedName("message")
    val message:String ?=null)
