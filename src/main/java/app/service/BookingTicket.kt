package app.service

/**
 * A row of ClaimEntity: one delay-repay claim of a booking, with the journey it claims for
 * ([journeyDate] and [journeyTime] are the public departure and arrival times).
 */
data class BookingTicket(
        val id: Long,
        val claimReference: String,
        val bookingReference: String,
        val ticketReference: String?,
        val originName: String?,
        val originNlc: String?,
        val originCrs: String?,
        val destinationName: String?,
        val destinationNlc: String?,
        val destinationCrs: String?,
        val actions: String?,
        val claimStatus: String?,
        val journeyDate: String?,
        val journeyTime: String?
)
