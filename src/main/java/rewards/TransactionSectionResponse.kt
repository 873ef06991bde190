package rewards

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Wire model for the statement. Each annotation gives the hyphenated JSON key the property maps
 * to.
 */
data class TransactionSectionResponse(
    @c_2("full-statement")
    val fullStatement: FullStatement,
    @c_2("short-statement")
    val shortStatement: ShortStatement,
    @c_2("links")
    val links: Links,
    @c_2("is-success")
    val isSuccess: Boolean?,
    @c_2("message")
    val message: String?
) : Serializable {

    data class FullStatement(
        @c_2("pending")
        val pending: BookingGroup,
        @c_2("completed")
        val completed: BookingGroup
    ) : Serializable

    /**
     * Both groups are non-null fields. An empty bookings list means the section is hidden in the
     * full statement.
     */
    data class BookingGroup(
        @c_2("bookings")
        val bookings: List<Booking>
    ) : Serializable

    data class Booking(
        @c_2("booking-date")
        val bookingDate: String,
        @c_2("transactions")
        val transactions: List<Transaction>
    ) : Serializable

    data class Transaction(
        @c_2("journey")
        val journey: String,
        @c_2("travel-date")
        val travelDate: String,
        @c_2("reference-number")
        val referenceNumber: String,
        @c_2("journey-type")
        val journeyType: String,
        @c_2("points")
        val points: String,
        @c_2("journey-status")
        val journeyStatus: String
    ) : Serializable

    data class ShortStatement(
        @c_2("summary")
        val bookings: List<ShortTransaction>
    ) : Serializable

    data class ShortTransaction(
        @c_2("booking-reference")
        val bookingReference: String,
        @c_2("journey")
        val journey: String,
        @c_2("travel-date")
        val travelDate: String,
        @c_2("booking-date")
        val bookingDate: String,
        @c_2("journey-type")
        val journeyType: String,
        @c_2("points")
        val points: String,
        @c_2("journey-status")
        val journeyStatus: String
    ) : Serializable

    data class Links(
        @c_2("self")
        val self: String
    ) : Serializable
}
