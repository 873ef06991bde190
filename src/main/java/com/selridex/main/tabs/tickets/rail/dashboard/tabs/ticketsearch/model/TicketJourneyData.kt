/*
 * Plain Gson model pairing a departure time string with departure and arrival stations, each a
 * TrainCodeData; all three properties are non-null.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model

import com.google.gson.annotations.SerializedName

import com.selridex.main.tabs.plan.realtime.rail.net.models.TrainCodeData

class TicketJourneyData(
        @SerializedName("departureTime")
        var departureTime: String,

        @SerializedName("departureTrainStation")
        var departureTrainStation: TrainCodeData,

        @SerializedName("arrivalTrainStation")
        var arrivalTrainStation: TrainCodeData
)
