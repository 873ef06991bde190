package details

/** The details of one railcard as the details service returns them, keyed by the card's id. */
data class RailCardDetails(val id: String? = null)
