package kv

/**
 * One railcard of the account's list: its reference, number, type, status and details text.
 */
data class GarvoriaItem(
    val reference: String? = null,
    val garvoriaNumber: String? = null,
    val garvoriaType: String? = null,
    val status: String? = null,
    val details: String? = null
)
