/*
 * Gson-mapped list of e-vouchers that can also travel through an Android Parcel, so it fits in an
 * Intent or Bundle. Each class writes its fields in a fixed order, and its paired Creator reads
 * them back in exactly that order. Price is written inline inside each Data, and the Data records
 * are written inside the list. Booleans go across as 1 or 0, and strings are read back with a
 * non-null assertion.
 */
package app.booking.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EvoucherResponseResponse(
    @SerializedName("data")
    @Expose
    val data: ArrayList<Data>,

    @SerializedName("message")
    @Expose
    private val message: String,

    @SerializedName("status-code")
    @Expose
    val statusCode: Int,

    @SerializedName("success")
    @Expose
    private val success: Boolean) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		// The count comes first so the creator knows how many Data records to read; for example,
		// two vouchers write 2, then two Data blocks, then the message, status code and success.
		out.writeInt(data.size)
		for (item in data)
			item.writeToParcel(out,flags)
		out.writeString(message)
		out.writeInt(statusCode)
		out.writeInt(if (success) 1 else 0)
	}

	companion object {
		@JvmField val CREATOR: Parcelable.Creator<EvoucherResponseResponse> = EvoucherListResponseCreator()
	}

	data class Data(
		@SerializedName("code")
		@Expose
		val code: String,

		@SerializedName("description")
		@Expose
		private val description: String,

		@SerializedName("expiry-date")
		@Expose
		val expiryDate: String,

		@SerializedName("id")
		@Expose
		private val id: String,

		@SerializedName("pin")
		@Expose
		val pin: String,

		@SerializedName("price")
		@Expose
		val price: Price,

		@SerializedName("status")
		@Expose
		val status: String,

		@SerializedName("isSelected")
		@Expose
		var isSelected: Boolean) : Parcelable {

		override fun describeContents(): Int {
			return 0
		}

		override fun writeToParcel(out: Parcel, flags: Int) {
			out.writeString(code)
			out.writeString(description)
			out.writeString(expiryDate)
			out.writeString(id)
			out.writeString(pin)
			price.writeToParcel(out,flags)
			out.writeString(status)
			// isSelected is the only mutable field; it is parcelled as well, so its current value
			// survives the round trip.
			out.writeInt(if (isSelected) 1 else 0)
		}

		companion object {
			@JvmField val CREATOR: Parcelable.Creator<Data> = EvoucherCreator()
		}
	}

	data class Price(
		@SerializedName("amount")
		@Expose
		val amount: Double,

		@SerializedName("currency")
		@Expose
		private val currency: String) : Parcelable {

		override fun describeContents(): Int {
			return 0
		}

		override fun writeToParcel(out: Parcel, flags: Int) {
			out.writeDouble(amount)
			out.writeString(currency)
		}

		companion object {
			@JvmField val CREATOR: Parcelable.Creator<Price> = PriceCreator()
		}
	}

	class EvoucherListResponseCreator : Parcelable.Creator<EvoucherResponseResponse> {

		override fun createFromParcel(parcel: Parcel): EvoucherResponseResponse {
			// Reads the count written first, then that many Data records, before the trailing
			// envelope fields; changing the order on either side makes the reads misalign.
			val size = parcel.readInt()
			val list = ArrayList<Data>(size)
			for ( i in 0 until size ){
				list.add(Data.CREATOR.createFromParcel(parcel))
			}

			// Named arguments are evaluated in source order, so the reads below follow the write
			// order: message, status code, success.
			return EvoucherResponseResponse(
				data = list,
				message = parcel.readString()!!,
				statusCode = parcel.readInt(),
				success = parcel.readInt() != 0
			)

		}

		override fun newArray(size: Int): Array<EvoucherResponseResponse?> = arrayOfNulls(size)
	}

	class EvoucherCreator : Parcelable.Creator<Data> {

		override fun createFromParcel(parcel: Parcel): Data {

			// The reads mirror Data.writeToParcel, and Price is read inline between pin and
			// status, where it was written.
			return Data(
				code = parcel.readString()!!,
				description = parcel.readString()!!,
				expiryDate = parcel.readString()!!,
				id = parcel.readString()!!,
				pin = parcel.readString()!!,
				price = Price.CREATOR.createFromParcel(parcel),
				status = parcel.readString()!!,
				isSelected = parcel.readInt() != 0
			)
		}

		override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
	}

	class PriceCreator : Parcelable.Creator<Price> {

		override fun createFromParcel(parcel: Parcel) = Price(
			amount = parcel.readDouble(),
			currency = parcel.readString()!!
		)

		override fun newArray(size: Int): Array<Price?> = arrayOfNulls(size)
	}

}
