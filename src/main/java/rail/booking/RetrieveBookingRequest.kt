/*
 * Request body that binds a conversation token, a booking record locator and a page number to
 * serialized keys, and compares, hashes and prints instances by all three values.
 */
package rail.booking

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so RetrieveBookingRequest() gives two empty strings and page 0.
 */
class RetrieveBookingRequest(
    @SerializedName("conversation-token")
    val conversationToken: String = "",
    @SerializedName("booking-record-locator")
    val bookingRecordLocator: String = "",
    @SerializedName("Page-Id")
    private var PageId: Int = 0,
) {
    /**
     * Includes the private PageId, so two requests for the same booking with different pages are
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RetrieveBookingRequest) return false

        if (conversationToken != other.conversationToken) return false
        if (bookingRecordLocator != other.bookingRecordLocator) return false
        if (PageId != other.PageId) return false

        return true
    }

    /**
     * Both strings are non-null, so no null guard is needed. The three values are combined with
     * multiplier 31 in the same order as equals.
     */
    override fun hashCode(): Int {
        var result = conversationToken.hashCode()
        result = 31 * result + bookingRecordLocator.hashCode()
        result = 31 * result + PageId.hashCode()
        return result
    }

    /**
     * Prints all three values in constructor order.
     */
    override fun toString(): String {
        return "RetrieveBookingRequest(" +
                "conversationToken=" + conversationToken +
                ", bookingRecordLocator=" + bookingRecordLocator +
                ", PageId=" + PageId +
                ')'
    }
}
