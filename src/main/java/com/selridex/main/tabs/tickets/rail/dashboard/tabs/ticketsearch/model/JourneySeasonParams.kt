package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Request body for a season ticket search; each property is sent under the key given in its c_2
 * annotation. garvoriaPassengerGroups has no default, so callers must pass it, even as null.
 */
open class JourneySeasonParams(

        @c_2("origin-nlc")
        open var originNlc: String? = null,

        @c_2("destination-nlc")
        open var destinationNlc: String? = null,

        @c_2("start-date")
        open var startDate: String? = null,

        @c_2("end-date")
        open var endDate: String? = null,

        @c_2("adults")
        open var adultsCount: Int = 0,

        @c_2("children")
        open var childrenCount: Int = 0,

        @c_2("Rail-Cards")
        open var garvoriaPassengerGroups: List<GarvoriaDetails>?
)
