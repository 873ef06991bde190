package app.service

/** A station of a delay-repay journey, by its CRS and NLC codes. */
data class Location(val crs: String?, val nlc: String?)
