/*
 * Serialised as a JSON body holding the single searchTerm key.
 */
package com.selridex.app.model.search

import com.google.gson.annotations.SerializedName

data class LocationSearchRequest(
    @SerializedName("searchTerm")
    val searchTerm: String,
)
