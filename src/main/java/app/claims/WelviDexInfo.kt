package app.claims

/** A booking's claim state: the booking and which claim screen its ticket offers. */
data class WelviDexInfo(
    val bookingReference: String,
    val claimScreen: ClaimScreen?,
) {
    val bookingRef: String get() = bookingReference
    val displayState: ClaimScreen? get() = claimScreen
}
