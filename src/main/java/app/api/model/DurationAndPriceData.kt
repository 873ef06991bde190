package app.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One validity period of a railcard and its price, in pence.
 */
data class DurationAndPriceData(
        @SerializedName("duration-days")
        val durationDays: Int = 0,

        @SerializedName("duration-months")
        val durationMonths: Int = 0,

        @SerializedName("price")
        val price: Int = 0,

        @SerializedName("replacement-price")
        val replacementPrice: Int = 0
) : Serializable
