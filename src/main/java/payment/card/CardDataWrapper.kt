/*
 * Pairs a success flag with the card list read from the "data" key.
 */
package payment.card

import com.google.gson.annotations.SerializedName

data class CardDataWrapper (
    @SerializedName("success")
    val success:Boolean ?=null,
    @SerializedName("data")
    val cardList:List<CardData> ?=null)
