package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model

import com.google.gson.annotations.SerializedName

/**
 * Request body for a season ticket search; each property is sent under the key given in its SerializedName
 * annotation. garvoriaPassengerGroups has no default, so callers must pass it, even as null.
 */
open class JourneySeasonParams(

        @SerializedName("origin-nlc")
        open var originNlc: String? = null,

        @SerializedName("destination-nlc")
        open var destinationNlc: String? = null,

        @SerializedName("start-date")
        open var startDate: String? = null,

        @SerializedName("end-date")
        open var endDate: String? = null,

        @SerializedName("adults")
        open var adultsCount: Int = 0,

        @SerializedName("children")
        open var childrenCount: Int = 0,

        @SerializedName("Rail-Cards")
        open var garvoriaPassengerGroups: List<GarvoriaDetails>?
)
