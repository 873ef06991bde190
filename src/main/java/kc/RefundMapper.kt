/*
 * Flattens refund analytics data into string-keyed maps, one for the ticket's fields and one for
 * the refund error. Null values are kept as they are, and mapOf keeps the keys in the order
 * written.
 */
package kc

import analytics.Analytics2

/** The analytics parameters of a refund event: the ticket it is about and the error it failed with. */
object RefundMapper {

    fun mapTicketData(ticketData: Analytics2.TicketData): Map<String, Any?> = mapOf(
        "ticket_name" to ticketData.ticketName,
        "delivery_method" to ticketData.deliveryMethod,
        "ticket_type" to ticketData.ticketType,
        "group_save" to ticketData.groupSave,
        "origin" to ticketData.originStation,
        "destination" to ticketData.destinationStation
    )

    fun mapRefundDetails(refundDetails: Analytics2.RefundDetails): Map<String, Any?> = mapOf(
        "error_code" to refundDetails.refundErrorCode,
        "error_message" to refundDetails.refundErrorMessage
    )
}
