package com.selridex.app.model.business

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A place chosen in a search: a station (crs/nlc), a place from the place search ("place_id:..."),
 * free text, or a position ("lat,lng"). [value] is what the route and journey searches send.
 */
@Parcelize
data class FirstGroupLocation(
    val id: String?,
    val title: String?,
    val value: String?,
    val crs: String?,
    val nlc: String?,
    val type: String?,
    val isTod: Boolean,
) : Parcelable {

    constructor(query: String?) : this(null, query, query, null, null, null, false)

    constructor(title: String?, value: String?) : this(null, title, value, null, null, null, false)

    constructor(id: String?, title: String?, value: String?, isTod: Boolean) :
        this(id, title, value, null, null, null, isTod)

    constructor(id: String?, title: String?, value: String?, crs: String?, nlc: String?) :
        this(id, title, value, crs, nlc, null, false)

    companion object {
        @JvmStatic
        fun fromLatLng(title: String?, latitude: Double, longitude: Double): FirstGroupLocation =
            FirstGroupLocation(title, "$latitude,$longitude")
    }
}
