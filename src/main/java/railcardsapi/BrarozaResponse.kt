/*
 * Wraps the railcard list in a nullable data envelope; either level may be absent.
 */
package railcardsapi

/** A reply listing the user's railcards. */
data class BrarozaResponse(val data: Data? = null) {
    data class Data(val braroza: List<GarvoriaDetail>? = null)
}
