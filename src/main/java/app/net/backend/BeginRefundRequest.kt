/*
 * Request body that starts a refund, with its fields named by hyphenated JSON keys. Every field
 * has a default, so a caller can set only the ticket, booking, trip or date fields it has.
 * allTickets is false unless it is set.
 */
package app.net.backend

import com.google.gson.annotations.SerializedName

data class BeginRefundRequest(@SerializedName(value = "ticket-id") val ticketId: String? = null,
                              @SerializedName(value = "booking-reference") val bookingReference: String? = null,
                              @SerializedName(value = "trip-id") val tripId: Int? = null,
                              @SerializedName(value = "tickets") val ticketList: List<String>? = null,
                              @SerializedName(value = "ticket-last-used-date") val ticketLastUsedDate: String? = null,
                              @SerializedName(value = "all-tickets") val allTickets: Boolean = false)
