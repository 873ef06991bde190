package app.ticketing

/** Which train operating companies run a service, seen from this app's own operator. */
enum class TocStatus {
    EXCLUSIVELY_CURRENT_TOC,
    CURRENT_TOC_PLUS_OTHERS,
    NOT_CURRENT_TOC,
    EMPTY,
    UNKNOWN,
}
