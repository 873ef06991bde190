package railcardsapi

/** One railcard of a [BrarozaResponse]: its description, id, type and status. */
data class GarvoriaDetail(
    val description: String? = null,
    val garvoriaId: String? = null,
    val garvoriaType: String? = null,
    val status: String? = null
)
