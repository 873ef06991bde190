/*
 * Holds a search location, with a parcelled form that Parcelize generates from the primary
 * constructor. The secondary constructors and the Builder set any field they don't take to null
 * and isTod to false, and fromLatLng builds a position location.
 */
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

    /**
     * A typed query becomes both title and value, so the searches send the text as entered.
     */
    constructor(query: String?) : this(null, query, query, null, null, null, false)

    constructor(title: String?, value: String?) : this(null, title, value, null, null, null, false)

    constructor(id: String?, title: String?, value: String?, isTod: Boolean) :
        this(id, title, value, null, null, null, isTod)

    constructor(id: String?, title: String?, value: String?, crs: String?, nlc: String?) :
        this(id, title, value, crs, nlc, null, false)

    /** Builds a location field by field (the favourite pickers). */
    class Builder {
        private var id: String? = null
        private var title: String? = null
        private var value: String? = null
        private var crs: String? = null
        private var nlc: String? = null
        private var type: String? = null
        private var isTod = false

        fun setId(id: String?) = apply { this.id = id }
        fun setTitle(title: String?) = apply { this.title = title }
        fun setValue(value: String?) = apply { this.value = value }
        fun setCrs(crs: String?) = apply { this.crs = crs }
        fun setNlc(nlc: String?) = apply { this.nlc = nlc }
        fun setType(type: String?) = apply { this.type = type }
        fun setTod(isTod: Boolean) = apply { this.isTod = isTod }
        // build can be called with no setters, giving a location whose fields are all null and
        // whose isTod is false.
        fun build() = FirstGroupLocation(id, title, value, crs, nlc, type, isTod)
    }

    companion object {
        /**
         * The value is the two doubles joined by a comma: fromLatLng("Here", 51.5, -2.6) gives
         * title "Here" and value "51.5,-2.6", with id, crs and nlc null.
         */
        @JvmStatic
        fun fromLatLng(title: String?, latitude: Double, longitude: Double): FirstGroupLocation =
            FirstGroupLocation(title, "$latitude,$longitude")
    }
}
