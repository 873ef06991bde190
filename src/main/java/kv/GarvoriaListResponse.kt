/*
 * The parsed railcard list reply; any level of it may be null when absent.
 */
package kv

/**
 * The account's railcards as the list service returns them: the cards sit under data.
 */
data class GarvoriaListResponse(val data: Data? = null) {
    data class Data(val garvoriaItems: List<GarvoriaItem>? = null)
}
