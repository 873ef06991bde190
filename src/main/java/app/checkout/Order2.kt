/*
 * Holds a checkout order: app details, country, currency, items, price, shipping, status and an
 * optional creation time. Gson serializes it by its SerializedName keys, and Android passes it as
 * a Parcelable. writeToParcel writes nested objects inline through their own writeToParcel and
 * writes lists as a count followed by the elements. OrderCreator reads the same sequence back, so
 * the two must change together. CheckoutRequest2 embeds one of these in its own parcel data, so
 * the read must consume exactly what was written, or the fields after it are misread.
 */
package app.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

class Order2(
        @Expose @SerializedName("app") private val app: AppRavelin,
        @Expose @SerializedName("country") private val country: String,
        @Expose @SerializedName("creation-time") private val creationTime: Int?,
        @Expose @SerializedName("currency") private val currency: String,
        @Expose @SerializedName("items") private val items: List<ItemRavelin>,
        @Expose @SerializedName("order-id") private val orderId: String,
        @Expose @SerializedName("marketCity") private val marketCity: String,
        @Expose @SerializedName("price") private val price: Int,
        @Expose @SerializedName("shipping") private val shipping: Shipping2,
        @Expose @SerializedName("status") private val status: Status2
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Order2> = OrderCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Equality covers all ten fields. Items are compared as lists, so both the order and each
     * element matter.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Order2) return false

        if (app != other.app) return false
        if (country != other.country) return false
        if (creationTime != other.creationTime) return false
        if (currency != other.currency) return false
        if (items != other.items) return false
        if (orderId != other.orderId) return false
        if (marketCity != other.marketCity) return false
        if (price != other.price) return false
        if (shipping != other.shipping) return false
        if (status != other.status) return false

        return true
    }

    /**
     * Uses the same field order as equals, multiplying by 31 at each step; a null creationTime
     * adds 0.
     */
    override fun hashCode(): Int {
        var result = app.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + (creationTime?.hashCode() ?: 0)
        result = 31 * result + currency.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + orderId.hashCode()
        result = 31 * result + marketCity.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + shipping.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "OrderRavelin(app=$app, country=$country, creationTime=$creationTime, currency=$currency, items=$items, orderId=$orderId, marketCity=$marketCity, price=$price, shipping=$shipping, status=$status)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        app.writeToParcel(out, flags)
        out.writeString(country)
        // a missing creation time is written as a single 0, otherwise as 1 followed by the value
        var intVar: Int
        if (creationTime == null) {
            intVar = 0
        } else {
            out.writeInt(1)
            intVar = creationTime
        }
        out.writeInt(intVar)
        out.writeString(currency)
        // The element count comes first so the reader knows how many items to read; two items give
        // 2, followed by each item's own fields.
        out.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(out, flags)
        }
        out.writeString(orderId)
        out.writeString(marketCity)
        out.writeInt(price)
        shipping.writeToParcel(out, flags)
        status.writeToParcel(out, flags)
    }

    class OrderCreator : Parcelable.Creator<Order2> {
        override fun createFromParcel(parcel: Parcel): Order2 {
            // parcelableCreator from kotlinx.parcelize looks up the Parcelable.Creator of the app
            // object's class, so the app is read first, just as it was written first.
            val app = parcelableCreator<AppRavelin>().createFromParcel(parcel)
            val country = parcel.readString()
            val CREATION_TIME = Order2(app, country, if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(), run {
                // The ArrayList constructor throws IllegalArgumentException on a negative count,
                // so a corrupt count fails here. Otherwise exactly size items are read in write
                // order, and a count of 0 gives an empty list.
                val size = parcel.readInt()
                val list = ArrayList<ItemRavelin>(size)
                var i = 0
                while (i != size) {
                    list.add(ItemRavelin.CREATOR.createFromParcel(parcel))
                    ++i
                }
                list
            }
                    , parcel.readString(), parcel.readString(), parcel.readInt(), Shipping2.CREATOR.createFromParcel(parcel), Status2.CREATOR.createFromParcel(parcel))
            return CREATION_TIME
        }

        override fun newArray(size: Int): Array<Order2?> {
            return arrayOfNulls(size)
        }
    }
}
