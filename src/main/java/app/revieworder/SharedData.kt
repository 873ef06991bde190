/*
 * An entry for SharedDataStore, keyed by tag. Every other field is optional and defaults to null,
 * except selectedBikeCount, which defaults to 0.
 */
package app.revieworder

data class SharedData(
    val tag: String,
    val bikeOutward: Int? = null,
    val bikeReturn: Int? = null,
    val caltaRenPrice: String? = null,
    val caltaRenCount: Int? = null,
    val selectedIds: List<String>? = null,
    val selectedBikeIds: Array<String>? = null,
    val seatData: ArrayList<String>? = null,

    val action: ReviewOrderAction? = null,
    val selectedBikeCount: Int = 0

)
