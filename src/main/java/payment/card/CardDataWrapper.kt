package payment.card

import json.SerializedName

/**
 * cardList is null when "data" is absent, which differs from empty.
 */
data class CardDataWrapper (
    @SerializedName("success")
    val success:Boolean ?=null,
    @SerializedName("data")
    val cardList:List<CardData> ?=null)
