/*
 * Holds one extra option on a journey as decoded from JSON by its Gson field names, and carries it
 * between Android components as a Parcelable. writeToParcel emits the fields in constructor order,
 * putting a 0/1 presence int before each nullable number, and CaltaRenExtrasCreator reads the same
 * sequence back to rebuild the object. getTotalPassengers depends on isSelected, so a count is
 * only produced for a selected option.
 */
package app.booking.model3

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import util.combine
import java.io.Serializable

/**
 * One plus-bus or extra option on a journey. The parcel layout in writeToParcel must match the
 * constructor argument order in CaltaRenExtrasCreator.
 */
data class CaltaRenExtras(

    @SerializedName("description")
    var description: String?,
    @SerializedName("total-cost-all-passengers")
    var totalCostAllPassengers: Double?,
    @SerializedName("zone-id")
    var zoneId: String?,
    @SerializedName("zone-name")
    var zoneName: String?,
    @SerializedName("id")
    var id: String?,
    @SerializedName("no-of-adults")
    var noOfAdults: Int?,
    @SerializedName("no-of-children")
    var noOfChildren: Int?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("state")
    var state: String?,
    @SerializedName("minquantity")
    var minQuantity: String?,
    @SerializedName("maxquantity")
    var maxQuantity: String?,
    @SerializedName("direction-type")
    var directionType: String?,
    @SerializedName("is-mandatory")
    var isMandatory: Boolean,
    @SerializedName("is-reserved")
    var isReserved: String?,
    @SerializedName("is-error")
    var isError: String?
) : Parcelable, Serializable {
    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns null whenever the option is not selected; otherwise adults and children are added
     * through combine, and what happens when either count is missing is decided by that helper.
     */
    fun getTotalPassengers(): Int? {
        return if (isSelected()) noOfAdults.combine(noOfChildren) { a, b -> a + b } else null
    }

    /**
     * Compares ignoring case, so "SELECTED" or "selected" also count, and a null state gives
     * false.
     */
    fun isSelected(): Boolean {
        return state.equals("Selected", true)
    }

    fun isCaltaRen(): Boolean {
        // True when the name contains "CaltaRen" in any case. A null name gives false.
        return name?.contains("CaltaRen", true) ?: false
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.apply {
            // A presence flag goes before the value so the reader can tell null from a number:
            // null writes only 0, while 12.5 writes 1 then 12.5.
            if (totalCostAllPassengers == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(totalCostAllPassengers!!)
            }
        }
        parcel.writeString(zoneId)
        parcel.writeString(zoneName)
        parcel.writeString(id)
        parcel.apply {
            // Same flag scheme as the cost: noOfAdults = 2 writes 1 then 2, and the creator's
            // readInt() == 0 check decides whether to read the second int.
            if (noOfAdults == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(noOfAdults!!)
            }
        }
        parcel.apply {
            if (noOfChildren == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(noOfChildren!!)
            }
        }
        parcel.writeString(name)
        parcel.writeString(state)
        parcel.writeString(minQuantity)
        parcel.writeString(maxQuantity)
        parcel.writeString(directionType)
        // Booleans go as an int, 1 or 0, and the creator treats any non-zero value as true.
        parcel.writeInt(if (isMandatory) 1 else 0)
        parcel.writeString(isReserved)
        parcel.writeString(isError)
    }

    /**
     * The label reads CaltaRenExtrasResponse rather than the class name, so log searches have to
     * use that label.
     */
    override fun toString(): String {
        return "CaltaRenExtrasResponse(description=$description, totalCostAllPassengers=$totalCostAllPassengers, zoneId=$zoneId, zoneName=$zoneName, id=$id, noOfAdults=$noOfAdults, noOfChildren=$noOfChildren, name=$name, state=$state, minQuantity=$minQuantity, maxQuantity=$maxQuantity, directionType=$directionType, isMandatory=$isMandatory, isReserved=$isReserved, isError=$isError)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CaltaRenExtras> = CaltaRenExtrasCreator()
    }

    class CaltaRenExtrasCreator : Parcelable.Creator<CaltaRenExtras> {
        override fun createFromParcel(parcel: Parcel): CaltaRenExtras {
            // Each nullable number reads its flag int first and reads the value only when the flag
            // is non-zero, mirroring the writer.
            return CaltaRenExtras(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of nulls for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<CaltaRenExtras?> {
            return arrayOfNulls(size)
        }
    }
}
