/*
 * Carries a basket summary, made of a list of Trip2 plus cost and passenger totals, through a
 * Parcel. writeToParcel writes the trip count and then each trip inline through Trip2's own
 * writeToParcel, followed by five scalar values. ReviewAndBuyBasketDetailsCreator reads them back
 * in that order, using Trip2.CREATOR once per counted trip. The list and its elements are non-null
 * types, so no presence flags are written.
 */
package rail.booking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * isGroupSaveApplied is the only var, and changing it changes equals and hashCode. An instance
 * should not be changed while it is held in a hash-based collection.
 */
class ReviewAndBuyBasketDetails(
        @SerializedName("trip-list")
        val tripList: ArrayList<Trip2>,
        @SerializedName("total-cost")
        val totalCost: Int,
        @SerializedName("total-no-of-adults")
        val totalNoOfAdults: Int,
        @SerializedName("total-no-of-children")
        val totalNoOfChildren: Int,
        @SerializedName("no-of-orders")
        private val noOfOrders: Int,
        @SerializedName("is-group-save-applied")
        var isGroupSaveApplied: Boolean
): Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares all six values, the private noOfOrders included. The tripList comparison runs
     * element by element through Trip2.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReviewAndBuyBasketDetails) return false

        if (tripList != other.tripList) return false
        if (totalCost != other.totalCost) return false
        if (totalNoOfAdults != other.totalNoOfAdults) return false
        if (totalNoOfChildren != other.totalNoOfChildren) return false
        if (noOfOrders != other.noOfOrders) return false
        if (isGroupSaveApplied != other.isGroupSaveApplied) return false

        return true
    }

    /**
     * Combines the same six values as equals with multiplier 31, writing the Boolean as 1 or 0 so
     * that equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = tripList.hashCode()
        result = 31 * result + totalCost.hashCode()
        result = 31 * result + totalNoOfAdults.hashCode()
        result = 31 * result + totalNoOfChildren.hashCode()
        result = 31 * result + noOfOrders.hashCode()
        result = 31 * result + (if (isGroupSaveApplied) 1 else 0)
        return result
    }

    /**
     * Prints all six values in constructor order.
     */
    override fun toString(): String {
        return "ReviewAndBuyBasketDetails(" +
                "tripList=" + tripList +
                ", totalCost=" + totalCost +
                ", totalNoOfAdults=" + totalNoOfAdults +
                ", totalNoOfChildren=" + totalNoOfChildren +
                ", noOfOrders=" + noOfOrders +
                ", isGroupSaveApplied=" + isGroupSaveApplied +
                ')'
    }

    /**
     * The size must come first because the reader uses it to know how many Trip2 records follow.
     * For example, two trips give 2, trip0's fields, trip1's fields, then totalCost.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(tripList.size)
        for (index in 0 until tripList.size) {
            tripList[index].writeToParcel(parcel, flags)
        }
        parcel.writeInt(totalCost)
        parcel.writeInt(totalNoOfAdults)
        parcel.writeInt(totalNoOfChildren)
        parcel.writeInt(noOfOrders)
        // The Boolean is stored as a single int: 1 for true, 0 for false.
        parcel.writeInt(if (isGroupSaveApplied) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewAndBuyBasketDetails> = ReviewAndBuyBasketDetailsCreator()
    }

    @Suppress("NAME_SHADOWING")
    class ReviewAndBuyBasketDetailsCreator : Parcelable.Creator<ReviewAndBuyBasketDetails> {

        /**
         * Reads values in exactly the order writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel): ReviewAndBuyBasketDetails {

            val sizeOfTripList = parcel.readInt()
            // The list is pre-sized to the count that was written. Each Trip2.CREATOR call must
            // consume exactly one trip's fields so that totalCost is read at the right offset.
            val tripList = ArrayList<Trip2>(sizeOfTripList)
            for (index in 0 until sizeOfTripList) {
                val trip2 = Trip2.CREATOR.createFromParcel(parcel)
                tripList.add(trip2)
            }
            val totalCost = parcel.readInt()
            val totalNoOfAdults = parcel.readInt()
            val totalNoOfChildren = parcel.readInt()
            val noOfOrders = parcel.readInt()
            // Any non-zero int reads back as true.
            val isGroupSaveApplied = parcel.readInt() != 0

            return ReviewAndBuyBasketDetails(tripList, totalCost, totalNoOfAdults, totalNoOfChildren, noOfOrders, isGroupSaveApplied)
        }

        /**
         * Gives the framework a typed array of the requested size, with every slot null.
         */
        override fun newArray(size: Int): Array<ReviewAndBuyBasketDetails?> {
            return arrayOfNulls(size)
        }
    }
}
