/*
 * Lets Gson read a JSON array of date and message pairs straight into a typed list.
 */
package com.selridex.app.provider.model

import com.google.gson.annotations.SerializedName

/** Dates whose timetable is not yet confirmed, each with the message to show for it. */
class UnconfirmedTimeTableSearchFixedDates : ArrayList<FixedDate>()

data class FixedDate(
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("message")
    val message: String? = null,
)
