/*
 * Request body that confirms a refund. It carries the booking and trip, the ticket selection, the
 * chosen reason id, free-text additional information, the last-used date and the gold card return
 * and evidence strings.
 */
package app.net.backend

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so every argument must be passed. All of them can be null except
 * allTickets.
 */
data class ConfirmWorldLineRefundRequest(@SerializedName(value = "booking-reference") val bookingReference: String?,
                                         @SerializedName(value = "trip-id") val tripId: Int?,
                                         @SerializedName(value = "all-tickets") val allTickets: Boolean,
                                         @SerializedName(value = "tickets") val ticketIds: List<String>?,
                                         @SerializedName(value = "reason-id") val reasonId: Int?,
                                         @SerializedName(value = "additional-information") val additionalInformation: String?,
                                         @SerializedName(value = "ticket-last-used-date") val ticketLastUsedDate: String?,
                                         @SerializedName(value = "goldcard-return-option") val goldCardReturnOption: String?,
                                         @SerializedName(value = "goldcard-destroy-evidence") val goldCardDestroyEvidence: String?)
