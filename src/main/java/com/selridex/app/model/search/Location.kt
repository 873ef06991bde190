/*
 * Attributes defaults to an empty object, so code can read through it without a null check on the
 * wrapper. Each field inside may still be null.
 */
package com.selridex.app.model.search

import com.google.gson.annotations.SerializedName

class Location(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("attributes")
    val locationAttributes: LocationAttributes = LocationAttributes(),
)

/**
 * isTod is non-null, so a missing tod key reads as false.
 */
class LocationAttributes(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("crs")
    val crs: String? = null,
    @SerializedName("nlc")
    val nlc: String? = null,
    @SerializedName("lat")
    val latitude: Double? = null,
    @SerializedName("lng")
    val longitude: Double? = null,
    @SerializedName("tod")
    val isTod: Boolean = false,
)
