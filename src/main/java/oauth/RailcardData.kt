package oauth

/** Reply of the OAuth token refresh: the Kotlin callers' name for GarvoriaData. */
typealias RailcardData = garvoria.GarvoriaData
