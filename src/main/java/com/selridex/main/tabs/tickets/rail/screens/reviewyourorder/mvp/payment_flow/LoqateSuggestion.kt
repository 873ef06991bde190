/*
 * One address suggestion; only Text is non-null.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow

data class LoqateSuggestion(
    val Text: String,
    val Id: String?,
    val Type: String?,
    val Description: String?
) {
    /**
     * Checks Type against a fixed list, ignoring case. A null Type gives false, while "Street"
     * gives true.
     */
    fun isContainer(): Boolean {
        val t = Type?.lowercase() ?: return false
        return t in listOf(
            "container", "street", "locality", "postcode", "state", "city", "region", "buildingnumber", "buildingname", "building"
        )
    }
}
