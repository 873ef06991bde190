/*
 * Address record that Gson reads from hyphenated JSON keys and that Android can pass between
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * the same order, because a Parcel is read back by position with no keys. isDefault is the only
 * field written as ints with a presence flag; the nullable strings go through writeString and
 * readString directly.
 */
package app.account2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Address(
    @SerializedName("id")
    val id: String? = "",

    @SerializedName("post-code")
    val postCode: String? = "",

    @SerializedName("address-line-one")
    val addressLineOne: String? = "",

    @SerializedName("address-line-two")
    val addressLineTwo: String? = "",

    @SerializedName("address-line-three")
    val addressLineThree: String? = "",

    @SerializedName("town")
    val town: String? = "",

    @SerializedName("region")
    val region: String? = "",

    @SerializedName("country-code")
    val countryCode: String? = "",

    @SerializedName("address-type")
    val addressType: String? = "",

    @SerializedName("is-default")
    val isDefault: Boolean? = false,

    @SerializedName("address-id")
    val addressId: String? = "",

    @SerializedName("addressee")
    val addressee: String? = "",

    @SerializedName("county")
    val county: String? = ""
) : Parcelable {

    /**
     * Writes all thirteen fields in declaration order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(postCode)
        parcel.writeString(addressLineOne)
        parcel.writeString(addressLineTwo)
        parcel.writeString(addressLineThree)
        parcel.writeString(town)
        parcel.writeString(region)
        parcel.writeString(countryCode)
        parcel.writeString(addressType)
        // A leading 0/1 marks whether isDefault is present
        if (isDefault == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, true writes 1 then 1, false writes 1 then 0, and null writes a single
            // 0.
            parcel.writeInt(if (isDefault) 1 else 0)
        }
        // These three strings follow the flag ints, so a reader must consume one or two ints
        // before them.
        parcel.writeString(addressId)
        parcel.writeString(addressee)
        parcel.writeString(county)
    }

    /**
     * Zero says the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild an Address.
     */
    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            // Arguments are positional and match writeToParcel's order; the tenth reads the
            // presence int and reads a second int only when it is non-zero, so a null isDefault
            // comes back as null.
            return Address(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Supplies an empty typed array for reading Address arrays from a Parcel.
         */
        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }

}
