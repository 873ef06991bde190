package app.claims

/** A request for the website link of an existing delay-repay claim of a booking. */
data class WelviDexClaimRequest(
    val bookingReference: String,
    val purchaseDate: String?,
    val journeyId: String?,
) {
    val claimReference: String? get() = journeyId
}
