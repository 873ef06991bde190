package app.service

/** The outward journey a delay-repay claim is made for. */
data class Journey(
    val departureLocation: Location,
    val arrivalLocation: Location,
    val outwardArrivalTime: String?,
    val outwardDepartureTime: String?,
)
