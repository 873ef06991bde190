/*
 * Gson model of the transactions response, mapping hyphenated JSON keys onto Kotlin properties
 * through SerializedName. The full statement nests pending and completed booking groups, each
 * holding bookings with their transactions; TransactionFragment.buildItems walks this tree. Every
 * class is Serializable, so the whole tree can travel in a Bundle or Intent extra. Gson fills
 * fields without calling Kotlin's constructor null checks, so a missing key leaves even a non-null
 * property null.
 */
package rewards

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TransactionSectionResponse(
    @SerializedName("full-statement")
    val fullStatement: FullStatement,
    @SerializedName("short-statement")
    val shortStatement: ShortStatement,
    @SerializedName("links")
    val links: Links,
    @SerializedName("is-success")
    val isSuccess: Boolean?,
    @SerializedName("message")
    val message: String?
) : Serializable {

    data class FullStatement(
        @SerializedName("pending")
        val pending: BookingGroup,
        @SerializedName("completed")
        val completed: BookingGroup
    ) : Serializable

    data class BookingGroup(
        @SerializedName("bookings")
        val bookings: List<Booking>
    ) : Serializable

    data class Booking(
        @SerializedName("booking-date")
        val bookingDate: String,
        @SerializedName("transactions")
        val transactions: List<Transaction>
    ) : Serializable

    data class Transaction(
        @SerializedName("journey")
        val journey: String,
        @SerializedName("travel-date")
        val travelDate: String,
        @SerializedName("reference-number")
        val referenceNumber: String,
        @SerializedName("journey-type")
        val journeyType: String,
        @SerializedName("points")
        val points: String,
        @SerializedName("journey-status")
        val journeyStatus: String
    ) : Serializable

    /**
     * The property is named bookings, but it is read from the JSON key summary.
     */
    data class ShortStatement(
        @SerializedName("summary")
        val bookings: List<ShortTransaction>
    ) : Serializable

    data class ShortTransaction(
        @SerializedName("booking-reference")
        val bookingReference: String,
        @SerializedName("journey")
        val journey: String,
        @SerializedName("travel-date")
        val travelDate: String,
        @SerializedName("booking-date")
        val bookingDate: String,
        @SerializedName("journey-type")
        val journeyType: String,
        @SerializedName("points")
        val points: String,
        @SerializedName("journey-status")
        val journeyStatus: String
    ) : Serializable

    data class Links(
        @SerializedName("self")
        val self: String
    ) : Serializable
}
